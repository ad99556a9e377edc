package androidx.profileinstaller;

import th.co.bribeza.kyc_lib.view.tencent.PrepareSelfieTencentLivenessActivity;

/**
 * Shared Runnable whose branch is chosen by a; c and d are cast per branch, so the objects passed
 * must match the types that branch expects.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final Object c;
    public final int b;
    public final Object d;

    public a_2(Object obj, int i, int i2, Object obj2) {
        // The constructor stores its third argument as the branch selector and its second as the
        // int payload, so argument order differs from field order.
        this.a = i2;
        this.c = obj;
        this.b = i;
        this.d = obj2;
    }

    @Override
    public final void run() {
        int i = this.a;
        Object obj = this.d;
        int i2 = this.b;
        Object obj2 = this.c;
        switch (i) {
            case 1:
                PrepareSelfieTencentLivenessActivity.showTimeoutDialog((PrepareSelfieTencentLivenessActivity) obj2, i2, (String) obj);
                return;
            // Selector 0 (the profile writer's diagnostics result) and the Tencent tip-fragment
            // selectors served library internals only; they run nothing here.
            default:
                return;
        }
    }
}
