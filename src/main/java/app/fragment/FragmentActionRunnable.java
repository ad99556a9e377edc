/*
 * Defers one of two CommonUtils calls on a held BaseFragment until run is invoked: CommonUtils.a
 * when kind is 0, CommonUtils.b for any other kind.
 */
package app.fragment;

import com.tencent.could.huiyansdk.fragments.BaseFragment;
import com.tencent.could.huiyansdk.utils.CommonUtils;

public final class FragmentActionRunnable implements Runnable {

    public final int kind;
    public final BaseFragment fragment;

    public FragmentActionRunnable(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                CommonUtils.a(fragment);
                return;
            default:
                CommonUtils.b(fragment);
                return;
        }
    }
}
