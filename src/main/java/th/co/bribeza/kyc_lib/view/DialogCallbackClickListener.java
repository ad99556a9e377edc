/*
 * Closes an AlertDialog on click, either after running a DialogClickCallback or followed by a
 * notice to a CaptureIDCardActivity. The first constructor stores the callback as target with a
 * kind chosen by the caller; the second fixes kind 2 with the activity as target. Because target
 * is cast inside each branch, kinds 0 and 1 need a callback and any other kind needs the activity,
 * or the click throws ClassCastException.
 */
package th.co.bribeza.kyc_lib.view;

import android.app.AlertDialog;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.co.bribeza.kyc_lib.callback.DialogClickCallback;

public final class DialogCallbackClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final AlertDialog dialog;

  public DialogCallbackClickListener(int i, AlertDialog alertDialog, DialogClickCallback dialogClickCallback) {
    this.kind = i;
    this.target = dialogClickCallback;
    this.dialog = alertDialog;
  }

  public DialogCallbackClickListener(AlertDialog alertDialog, CaptureIDCardActivity captureIDCardActivity) {
    this.kind = 2;
    this.dialog = alertDialog;
    this.target = captureIDCardActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        Callback.j(view);
        try {
          ((DialogClickCallback) this.target).onClick();
          // The callback runs before the dismiss, so if it throws, the dialog stays open and the
          // exception passes on after Callback.k() runs.
          if (dialog.isShowing()) {
            dialog.dismiss();
          }
        } finally {
          Callback.k();
        }
        return;
      case 1:
        Callback.j(view);
        try {
          ((DialogClickCallback) this.target).onClick();
          if (dialog.isShowing()) {
            dialog.dismiss();
          }
        } finally {
          Callback.k();
        }
        return;
      default:
        Callback.j(view);
        try {
          // The activity is notified only while the dialog was still showing, so a second click
          // after dismissal does not notify it again.
          if (dialog.isShowing()) {
            dialog.dismiss();
            ((CaptureIDCardActivity) this.target).notifyServiceFinished();
          }
        } finally {
          Callback.k();
        }
        return;
    }
  }
}
