/*
 * Tints an image with the accent colour and builds the animations that a FluidBottomNavigation
 * item runs when its tab is selected or deselected. Each set pairs a short scale pulse on both
 * axes with a vertical move between defaultValue and selectedValue, and sets the tint when it
 * starts. selectedValue follows the view's height through onSizeChanged, so the lift distance is
 * known only after layout.
 */
package th.com.braravia.android.common.widget.bottomnavigation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import th.com.braravia.android.common.R
import th.com.braravia.android.common.widget.bottomnavigation.extension.createValueAnimator

/**
 * The icon of a tab. Selecting lifts it by a fifth of its height onto the circle and turns it
 * white; deselecting puts it back in the accent colour.
 */
class IconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Resting translationY; 0 keeps the icon where the layout puts it.
     */
    @JvmField
    var defaultValue = 0f

    /**
     * Lifted translationY, negative to move upward; it stays 0 until the first size change.
     */
    @JvmField
    var selectedValue = 0f

    /**
     * The four scale animators are made once and shared by every set the getters build. Each runs
     * from 1 to a peak (1.1 to select, 0.9 to deselect) and back to 1, so the icon ends at its
     * normal size.
     */
    @JvmField
    val selectFirstAnimator: Animator = ObjectAnimator.ofFloat(this, SCALE_X, 1f, 1.1f, 1f).setDuration(DURATION)

    @JvmField
    val selectSecondAnimator: Animator = ObjectAnimator.ofFloat(this, SCALE_Y, 1f, 1.1f, 1f).setDuration(DURATION)

    @JvmField
    val deselectFirstAnimator: Animator = ObjectAnimator.ofFloat(this, SCALE_X, 1f, 0.9f, 1f).setDuration(DURATION)

    @JvmField
    val deselectSecondAnimator: Animator = ObjectAnimator.ofFloat(this, SCALE_Y, 1f, 0.9f, 1f).setDuration(DURATION)

    /**
     * A new set is built on every read, so it uses defaultValue and selectedValue as they are at
     * that moment. Reading it before any size change gives a move from 0 to 0.
     */
    val selectAnimator: AnimatorSet
        get() = AnimatorSet().apply {
            playTogether(
                selectFirstAnimator,
                selectSecondAnimator,
                createValueAnimator(this@IconView, defaultValue, selectedValue).setDuration(DURATION)
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The tint switches at once when the animation starts; it does not fade while
                    // the icon moves.
                    setColorFilter(Color.WHITE)
                }
            })
        }

    val deselectAnimator: AnimatorSet
        get() = AnimatorSet().apply {
            playTogether(
                deselectFirstAnimator,
                deselectSecondAnimator,
                createValueAnimator(this@IconView, selectedValue, defaultValue).setDuration(DURATION)
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    setColorFilter(ContextCompat.getColor(context, R.color.text_accent))
                }
            })
        }

    init {
        setColorFilter(ContextCompat.getColor(context, R.color.text_accent))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The lift is a fifth of the height, upward: a 60 px icon rises 12 px when selected.
        selectedValue = -h / 5f
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val DURATION = 250L
    }
}
