/*
 * Paints a filled accent circle centred in the view and provides two scale animations that show or
 * hide it. A FluidBottomNavigation item starts selectAnimator or deselectAnimator on it.
 */
package th.com.braravia.android.common.widget.bottomnavigation.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import th.com.braravia.android.common.R

/**
 * The filled circle behind the icon of the selected tab. It is scaled to nothing while its tab
 * is not selected and grows in when the tab is selected.
 */
class CircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.base_pink)
    }

    /**
     * Both axes run from a fixed 0 to 1, so starting this on a circle that is already shown snaps
     * it to nothing first.
     */
    @JvmField
    val selectAnimators: List<Animator> = listOf(
        ObjectAnimator.ofFloat(this, SCALE_X, 0f, 1f).setDuration(DURATION),
        ObjectAnimator.ofFloat(this, SCALE_Y, 0f, 1f).setDuration(DURATION)
    )

    @JvmField
    val deselectAnimators: List<Animator> = listOf(
        ObjectAnimator.ofFloat(this, SCALE_X, 1f, 0f).setDuration(DURATION),
        ObjectAnimator.ofFloat(this, SCALE_Y, 1f, 0f).setDuration(DURATION)
    )

    /**
     * The lazy sets are made on first use, and after that the same set is restarted each time,
     * replaying the same two animators.
     */
    val selectAnimator: AnimatorSet by lazy { AnimatorSet().apply { playTogether(selectAnimators) } }
    val deselectAnimator: AnimatorSet by lazy { AnimatorSet().apply { playTogether(deselectAnimators) } }

    init {
        // The circle is hidden from the start, which matches the 0 start value of the select
        // animators.
        scaleX = 0f
        scaleY = 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is half the smaller side, so the circle always fits: a 48x40 view draws
        // radius 20 at (24, 20).
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val DURATION = 250L
    }
}
