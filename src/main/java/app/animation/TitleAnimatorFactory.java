/*
 * Supplies an empty AnimatorSet for a TitleView whose only work is done by a listener: mode 0
 * attaches the select listener and any other mode the deselect listener. A new set is made on each
 * invoke.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;

import kotlin.jvm.functions.Function0;

import th.com.braravia.android.common.widget.bottomnavigation.view.TitleView;
import th.com.braravia.android.common.widget.bottomnavigation.view.TitleView$deselectAnimator$2$1$1;
import th.com.braravia.android.common.widget.bottomnavigation.view.TitleView$selectAnimator$2$1$1;

public final class TitleAnimatorFactory implements Function0 {
    public final int mode;
    public final TitleView view;

    @Override
    public final Object invoke() {
        int i = this.mode;
        TitleView titleView = this.view;
        switch (i) {
            case 0: {
                int i2 = TitleView.DEFAULT_INDEX;
                // With no child animators the set ends right after it starts, so the listener's
                // start and end callbacks fire close together.
                Animator animator = new AnimatorSet();
                animator.addListener(new TitleView$selectAnimator$2$1$1(titleView));
                return animator;
            }
            // Any mode other than 0 takes this branch.
            default: {
                int i2 = TitleView.DEFAULT_INDEX;
                Animator animator = new AnimatorSet();
                animator.addListener(new TitleView$deselectAnimator$2$1$1(titleView));
                return animator;
            }
        }
    }

    public TitleAnimatorFactory(TitleView titleView, int i) {
        this.mode = i;
        this.view = titleView;
    }
}
