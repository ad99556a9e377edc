/*
 * Handles clicks on VerifyDopaActivity by kind: 0 opens its date picker, and any other value
 * requests the card status. Both actions run between Callback.j(view) and a Callback.k() in
 * finally.
 */
package th.co.bribeza.kyc_lib.view;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class VerifyDopaClickListener implements View.OnClickListener {
  public final int kind;
  public final VerifyDopaActivity activity;

  public VerifyDopaClickListener(VerifyDopaActivity verifyDopaActivity, int n) {
    this.kind = n;
    this.activity = verifyDopaActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        Callback.j(view);
        try {
          this.activity.showDatePicker(this.activity);
        } finally {
          Callback.k();
        }
        return;
      default:
        Callback.j(view);
        try {
          VerifyDopaActivity.requestCardStatus(this.activity);
        } finally {
          Callback.k();
        }
        return;
    }
  }
}
