/*
 * Builds a new AnimatorSet for an IconView on each invoke, with the mode chosen at construction
 * picking one of four animations: select, deselect, or a value animation between the view's
 * selected and default values in either direction. Modes 0 and 1 run the view's first and second
 * animators in parallel.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.Color;

import kotlin.jvm.functions.Function0;

import th.com.braravia.android.common.widget.bottomnavigation.extension.AnimatorExtensionsKt;
import th.com.braravia.android.common.widget.bottomnavigation.view.IconView;

public final class IconAnimatorFactory implements Function0 {
    public final int mode;
    public final IconView view;

    @Override
    public final Object invoke() {
        int i = this.mode;
        IconView iconView = this.view;
        switch (i) {
            case 0: {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(iconView.selectFirstAnimator, iconView.selectSecondAnimator);
                // The white tint is applied once, when the set starts; the mode 1 deselect set
                // adds no listener, so it does not change the tint.
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        iconView.setColorFilter(Color.WHITE);
                    }
                });
                return animatorSet;
            }
            case 1: {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(iconView.deselectFirstAnimator, iconView.deselectSecondAnimator);
                return animatorSet;
            }
            case 2: {
                AnimatorSet animatorSet = new AnimatorSet();
                // Mode 2 animates from selectedValue back to defaultValue, with no delay.
                animatorSet.play(AnimatorExtensionsKt.createValueAnimator(iconView, iconView.selectedValue, iconView.defaultValue));
                return animatorSet;
            }
            default: {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(AnimatorExtensionsKt.createValueAnimator(iconView, iconView.defaultValue, iconView.selectedValue));
                // Mode 3, and any value above 3 or below 0, runs the reverse animation, starting
                // 342 ms after start() is called.
                animatorSet.setStartDelay(342L);
                return animatorSet;
            }
        }
    }

    public IconAnimatorFactory(IconView iconView, int i) {
        this.mode = i;
        this.view = iconView;
    }
}
