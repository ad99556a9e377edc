/*
 * Reacts when a dialog closes, for any reason, with an action chosen by kind. Kind 0 clears
 * CaptureIDCardActivity.isDialogShowing so that screen no longer records an open dialog. Any other
 * kind casts the activity to CheckKYCActivity, which throws if it is another type, and changes no
 * state.
 */
package th.co.bribeza.kyc_lib.view;

import android.content.DialogInterface;

import th.co.bribeza.kyc_lib.base.KycBaseActivity;

public final class KycDismissListener implements DialogInterface.OnDismissListener {
  public final int kind;
  public final KycBaseActivity activity;

  public KycDismissListener(KycBaseActivity kycBaseActivity, int n) {
    this.kind = n;
    this.activity = kycBaseActivity;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    switch (this.kind) {
      case 0:
        ((CaptureIDCardActivity) this.activity).isDialogShowing = false;
        return;
      default:
        CheckKYCActivity checkKYCActivity = (CheckKYCActivity) this.activity;
        checkKYCActivity.getClass();
        return;
    }
  }
}
