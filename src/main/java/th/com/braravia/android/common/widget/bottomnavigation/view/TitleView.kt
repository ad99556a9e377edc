/*
 * A label view whose two animation getters fade its alpha between 0.6 and 1 over 250 ms. Each read
 * builds a new set that starts from the current alpha, so an interrupted fade continues from where
 * it stopped, e.g. from 0.8 to 1 rather than from 0.6 to 1.
 */
package th.com.braravia.android.common.widget.bottomnavigation.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The label of a tab: faded while its tab is not selected, fully shown when it is.
 */
class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    val selectAnimator: AnimatorSet
        get() = AnimatorSet().apply { play(ObjectAnimator.ofFloat(this@TitleView, ALPHA, alpha, 1f).setDuration(DURATION)) }

    val deselectAnimator: AnimatorSet
        get() = AnimatorSet().apply { play(ObjectAnimator.ofFloat(this@TitleView, ALPHA, alpha, DESELECTED_ALPHA).setDuration(DURATION)) }

    init {
        // Starts faded, matching the end value of the deselect fade.
        alpha = DESELECTED_ALPHA
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val DURATION = 250L
        private const val DESELECTED_ALPHA = 0.6f
    }
}
