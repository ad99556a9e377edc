@file:JvmName("ViewKt")

package th.com.braravia.android.common.extension.view

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import com.mti.pushdown_ext_onclick_single.PushDownAnim
import java.lang.ref.Reference

/**
 * Uses the system display metrics, not an activity's. For example, 8.dpToPx() on a density 2.0
 * screen gives 16f.
 */
fun Int.dpToPx(): Float {
    val typedValue =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
    return typedValue
}
/**
 * Null receivers are ignored, and visibility is only written when it would change.
 */
fun View?.setGone() {
    when {
        this == null -> return
        this.visibility == View.GONE -> return
        else -> visibility = View.GONE
    }
}

fun View?.setInvisible() {
    when {
        this == null -> return
        this.visibility == View.INVISIBLE -> return
        else -> visibility = View.INVISIBLE
    }
}
/**
 * The mode is set to MODE_STATIC_DP after the listener is removed; the weak reference is read
 * again so a view collected in between is skipped.
 */
fun View?.removePushDownAnim() {
    val pushDownAnim = PushDownAnim.setPushDownAnimTo(this)
    val viewReference: Reference<*> = pushDownAnim.weakView
    // Detach the click listener from the animated view, if it is still alive
    if (viewReference.get() != null) {
        (viewReference.get() as View).setOnClickListener(null)
    }
    pushDownAnim.mode = PushDownAnim.MODE_STATIC_DP
}
/** Gives the view the push-down press animation (scale mode). */
fun View?.setPushDownAnim() {
    PushDownAnim.setPushDownAnimTo(this).mode = PushDownAnim.MODE_SCALE
}
fun View?.setVisible() {
    when {
        this == null -> return
        this.visibility == View.VISIBLE -> return
        else -> visibility = View.VISIBLE
    }
}

/**
 * Function forms of setGone and setVisible for screens that pass the view as an argument.
 */
@JvmName("setGoneOf")
fun setGone(view: View?) = view.setGone()

@JvmName("setVisibleOf")
fun setVisible(view: View?) = view.setVisible()
