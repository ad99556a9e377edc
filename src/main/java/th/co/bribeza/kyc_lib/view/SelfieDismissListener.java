/*
 * Clears SelfieFaceActivity.dialogShowing whenever the dialog is dismissed, including through
 * cancel or back, since those also dismiss it; every kind does the same.
 */
package th.co.bribeza.kyc_lib.view;

import android.content.DialogInterface;

public final class SelfieDismissListener implements DialogInterface.OnDismissListener {
  public final int kind;
  public final SelfieFaceActivity activity;

  public SelfieDismissListener(SelfieFaceActivity selfieFaceActivity, int n) {
    this.kind = n;
    this.activity = selfieFaceActivity;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    switch (this.kind) {
      case 0:
        activity.dialogShowing = false;
        return;
      case 1:
        activity.dialogShowing = false;
        return;
      default:
        activity.dialogShowing = false;
        return;
    }
  }
}
