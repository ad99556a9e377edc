package app.click;

import android.app.AlertDialog;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.co.bribeza.kyc_lib.view.tencent.PrepareSelfieTencentLivenessActivity;

public final class PrepareSelfieDialogClickListener implements View.OnClickListener {
    // Selects which dialog button this listener serves
    public final int action;
    public final AlertDialog dialog;
    public final PrepareSelfieTencentLivenessActivity activity;

    public PrepareSelfieDialogClickListener(int i, AlertDialog alertDialog, PrepareSelfieTencentLivenessActivity prepareSelfieTencentLivenessActivity) {
        this.action = i;
        this.dialog = alertDialog;
        this.activity = prepareSelfieTencentLivenessActivity;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 and default behave the same way, dismissing the dialog and closing liveness;
        // only case 1 tries the liveness step again instead.
        switch (this.action) {
            case 0:
                Callback.j(view);
                try {
                    // The guard makes a second tap on a dialog that is already gone do nothing, so
                    // closeLiveness or the launch runs at most once per dismissal.
                    if (this.dialog.isShowing()) {
                        this.dialog.dismiss();
                        this.activity.closeLiveness();
                    }
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            case 1:
                Callback.j(view);
                try {
                    if (this.dialog.isShowing()) {
                        this.dialog.dismiss();
                        // Trying again asks for a new SDK token; its request runs in the activity's
                        // lifecycle scope, so it is cancelled along with the activity.
                        this.activity.continueLiveness();
                    }
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            default:
                Callback.j(view);
                try {
                    if (this.dialog.isShowing()) {
                        this.dialog.dismiss();
                        this.activity.closeLiveness();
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
