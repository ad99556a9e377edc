/*
 * Closes a dialog on SelfieFaceActivity and, only if it was showing, calls showStage(false) on the
 * activity. Kinds 0 and 1 then also clear pendingFlag; any other kind leaves that flag as it was.
 * Because isShowing is checked first, a repeat click after dismissal does nothing, and
 * Callback.k() runs in finally either way.
 */
package th.co.bribeza.kyc_lib.view;

import android.app.AlertDialog;
import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class SelfieDialogClickListener implements View.OnClickListener {
  public final int kind;
  public final AlertDialog dialog;
  public final SelfieFaceActivity activity;

  public SelfieDialogClickListener(int i, AlertDialog alertDialog, SelfieFaceActivity selfieFaceActivity) {
    this.kind = i;
    this.dialog = alertDialog;
    this.activity = selfieFaceActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        Callback.j(view);
        try {
          if (dialog.isShowing()) {
            dialog.dismiss();
            // The order is dismiss, then showStage, then the flag, so if showStage throws,
            // pendingFlag stays set.
            activity.showStage(false);
            SelfieFaceActivity selfieFaceActivity = activity;
            selfieFaceActivity.pendingFlag = false;
          }
        } finally {
          Callback.k();
        }
        return;
      case 1:
        Callback.j(view);
        try {
          if (dialog.isShowing()) {
            dialog.dismiss();
            activity.showStage(false);
            SelfieFaceActivity selfieFaceActivity = activity;
            selfieFaceActivity.pendingFlag = false;
          }
        } finally {
          Callback.k();
        }
        return;
      default:
        Callback.j(view);
        try {
          if (dialog.isShowing()) {
            dialog.dismiss();
            activity.showStage(false);
          }
        } finally {
          Callback.k();
        }
        return;
    }
  }
}
