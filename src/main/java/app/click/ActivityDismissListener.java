/*
 * Dismiss listener bound to one PrepareSelfieTencentLivenessActivity that marks the activity's
 * dialog as no longer showing; the action code picks a switch branch, but every branch, default
 * included, clears isDialogShowing the same way.
 */
package app.click;

import android.content.DialogInterface;

import th.co.bribeza.kyc_lib.view.tencent.PrepareSelfieTencentLivenessActivity;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Any int is accepted; values other than 0, 1 and 2 reach the default branch.
     */
    public final int action;
    public final PrepareSelfieTencentLivenessActivity activity;

    public ActivityDismissListener(PrepareSelfieTencentLivenessActivity prepareSelfieTencentLivenessActivity, int i) {
        this.action = i;
        this.activity = prepareSelfieTencentLivenessActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0:
                this.activity.isDialogShowing = false;
                return;
            case 1:
                this.activity.isDialogShowing = false;
                return;
            case 2:
                this.activity.isDialogShowing = false;
                return;
            default:
                this.activity.isDialogShowing = false;
                return;
        }
    }
}
