/*
 * Click listener for one dialog on the liveness preparation screen that carries an attempt count
 * into its handling. Action 0 hands the count, the dialog and the activity to the activity's
 * static onSdkConnectFailClick. Any other action dismisses the dialog itself and, based on the
 * count and the ValueTemp.switchAppEnabled flag, either closes or continues liveness.
 */
package app.click;

import android.app.AlertDialog;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.co.bribeza.kyc_lib.utils.ValueTemp;
import th.co.bribeza.kyc_lib.view.tencent.PrepareSelfieTencentLivenessActivity;

public final class SwitchAppDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;
    /**
     * Read only in onClick: it is passed on in action 0 and drives the branch choice in the
     * default action.
     */
    public final int attemptCount;
    public final PrepareSelfieTencentLivenessActivity activity;

    /**
     * The int that selects the action comes last, after the count, so the two int arguments must
     * not be swapped.
     */
    public SwitchAppDialogClickListener(AlertDialog alertDialog, int count, PrepareSelfieTencentLivenessActivity prepareSelfieTencentLivenessActivity, int i) {
        this.action = i;
        this.dialog = alertDialog;
        this.attemptCount = count;
        this.activity = prepareSelfieTencentLivenessActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Callback.j(view);
                try {
                    // This branch dismisses nothing itself; everything after the click is left to
                    // onSdkConnectFailClick.
                    PrepareSelfieTencentLivenessActivity.onSdkConnectFailClick(this.attemptCount, this.dialog, this.activity);
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            default:
                Callback.j(view);
                try {
                    // If the dialog is already gone, neither closeLiveness nor continueLiveness
                    // runs.
                    if (this.dialog.isShowing()) {
                        this.dialog.dismiss();
                        // Any positive attempt count ends liveness. Only at zero attempts does the
                        // switch-app flag pick between restarting with the progress layout shown
                        // first, and continuing in place.
                        if (this.attemptCount > 0) {
                            this.activity.closeLiveness();
                        } else if (ValueTemp.switchAppEnabled) {
                            this.activity.getBinding().progressLayout.setVisibility(View.VISIBLE);
                            this.activity.continueLiveness();
                        } else {
                            this.activity.continueLiveness();
                        }
                    }
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
        }
    }
}
