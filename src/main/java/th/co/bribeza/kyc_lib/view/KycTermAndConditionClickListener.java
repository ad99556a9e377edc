/*
 * Runs one of three click actions on the terms-and-conditions screen, chosen by the integer code
 * given at construction. Code 0 launches the face-scan preparation screen, then sets an OK result
 * and finishes. Code 1 opens a warning exit dialog whose confirm button is handled by a new
 * instance of this class with code 2. Any other code finishes the activity with result "20". Every
 * branch calls Callback.j(view) before its work and Callback.k() in a finally block, so the second
 * call still runs if the action throws.
 */
package th.co.bribeza.kyc_lib.view;

import android.content.Intent;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.clicks.ClickHandler;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;
import th.co.bribeza.kyc_lib.utils.DialogCommon;

public final class KycTermAndConditionClickListener implements View.OnClickListener {
    // Selects which click action this listener runs
    public final int actionId;
    public final KycTermAndConditionActivity activity;

    public KycTermAndConditionClickListener(KycTermAndConditionActivity kycTermAndConditionActivity, int i) {
        this.actionId = i;
        this.activity = kycTermAndConditionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        KycTermAndConditionActivity kycTermAndConditionActivity = this.activity;
        switch (i) {
            case 0: {
                Callback.j(view);
                try {
                    kycTermAndConditionActivity.resultLauncher.launch(new Intent(kycTermAndConditionActivity, PrepareFaceScanActivity.class));
                    // -1 is Activity.RESULT_OK, and the activity's own intent is passed back as
                    // the result data; finish runs straight after the launch call in the same
                    // branch.
                    kycTermAndConditionActivity.setResult(-1, kycTermAndConditionActivity.getIntent());
                    kycTermAndConditionActivity.finish();
                } finally {
                    Callback.k();
                }
                return;
            }
            case 1: {
                KycTermAndConditionActivity kycTermAndConditionActivity2 = this.activity;
                Callback.j(view);
                try {
                    final DialogCommon dialogCommon = new DialogCommon();
                    // All four dialog texts come from the shared KYCTextLanguage.INSTANCE, so they
                    // follow whatever language that object currently holds.
                    DialogCommon.DialogIconType dialogIconType = DialogCommon.DialogIconType.WARNING;
                    String title = KYCTextLanguage.INSTANCE.getExitDialogTitle();
                    String message = KYCTextLanguage.INSTANCE.getExitDialogMessage();
                    String confirmText = KYCTextLanguage.INSTANCE.getExitDialogConfirm();
                    String cancelText = KYCTextLanguage.INSTANCE.getExitDialogCancel();
                    // Code 2 falls through to the default branch, so confirming the exit dialog
                    // finishes the activity with result "20".
                    final KycTermAndConditionClickListener kycTermAndConditionClickListener = new KycTermAndConditionClickListener(kycTermAndConditionActivity2, 2);
                    // ClickHandler(13) is passed as the cancel handler.
                    final ClickHandler cancelHandler = new ClickHandler(13);
                    // Both lambdas ignore their two arguments and pass along the view that opened
                    // the dialog, so the nested listeners get that view for their own Callback
                    // calls.
                    dialogCommon.showDialog(kycTermAndConditionActivity2, dialogIconType, title, message, confirmText, cancelText,
                            (textEvent, isSelected) -> kycTermAndConditionClickListener.onClick(view),
                            (textEvent, isSelected) -> cancelHandler.onClick(view));
                } finally {
                    Callback.k();
                }
                return;
            }
            default: {
                Callback.j(view);
                try {
                    kycTermAndConditionActivity.finishWithResult("20");
                } finally {
                    Callback.k();
                }
                return;
            }
        }
    }
}
