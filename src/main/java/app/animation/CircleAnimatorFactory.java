/*
 * Builds a new AnimatorSet for a CircleView on each invoke call: mode 0 plays the view's select
 * animators together, and any other mode plays its deselect animators together.
 */
package app.animation;

import android.animation.AnimatorSet;

import kotlin.jvm.functions.Function0;

import th.com.braravia.android.common.widget.bottomnavigation.view.CircleView;

public final class CircleAnimatorFactory implements Function0 {
    /**
     * 0 gives the select set; every other value, not only 1, gives the deselect set.
     */
    public final int mode;
    public final CircleView view;

    @Override
    public final Object invoke() {
        int i = this.mode;
        CircleView circleView = this.view;
        switch (i) {
            case 0: {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(circleView.selectAnimators);
                return animatorSet;
            }
            default: {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(circleView.deselectAnimators);
                return animatorSet;
            }
        }
    }

    public CircleAnimatorFactory(CircleView circleView, int i) {
        this.mode = i;
        this.view = circleView;
    }
}
