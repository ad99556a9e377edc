package th.com.braravia.android.common.widget.bottomnavigation.extension

import android.animation.ValueAnimator
import android.view.View

/**
 * Animates the view's vertical offset from one value to another.
 */
fun createValueAnimator(view: View, from: Float, to: Float): ValueAnimator =
    ValueAnimator.ofFloat(from, to).apply {
        // animatedValue is a Float because the animator is built with ofFloat. from and to are
        // pixel offsets.
        addUpdateListener { view.translationY = it.animatedValue as Float }
    }
