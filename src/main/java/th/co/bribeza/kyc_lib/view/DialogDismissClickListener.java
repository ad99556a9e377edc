/*
 * Dismisses the given AlertDialog when a view is clicked, and every kind value behaves the same
 * way. The isShowing check makes a click on a dialog that is already closed do nothing. Each
 * dismissal runs between Callback.j(view) and a Callback.k() in finally.
 */
package th.co.bribeza.kyc_lib.view;

import android.app.AlertDialog;
import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class DialogDismissClickListener implements View.OnClickListener {
  public final int kind;
  public final AlertDialog dialog;

  public DialogDismissClickListener(AlertDialog alertDialog, int n) {
    this.kind = n;
    this.dialog = alertDialog;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        Callback.j(view);
        try {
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
          if (dialog.isShowing()) {
            dialog.dismiss();
          }
        } finally {
          Callback.k();
        }
        return;
    }
  }
}
