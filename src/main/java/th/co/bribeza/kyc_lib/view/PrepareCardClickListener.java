/*
 * Sends clicks on PrepareCardActivity views to one of two actions chosen by kind. Each action runs
 * between Callback.j(view) and a Callback.k() in finally, so the closing call runs even when the
 * action throws.
 */
package th.co.bribeza.kyc_lib.view;

import android.view.View;

import com.dynatrace.android.callback.Callback;

/**
 * Kind 0 is the start button; any other kind calls openQrDeeplink(true).
 */
public final class PrepareCardClickListener implements View.OnClickListener {
  public final int kind;
  public final PrepareCardActivity activity;

  public PrepareCardClickListener(PrepareCardActivity prepareCardActivity, int n) {
    this.kind = n;
    this.activity = prepareCardActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        Callback.j(view);
        try {
          // handleConfirm is static, so the activity is passed in as an argument rather than being
          // the receiver.
          PrepareCardActivity.handleConfirm(this.activity);
        } finally {
          Callback.k();
        }
        return;
      default:
        Callback.j(view);
        try {
          this.activity.openQrDeeplink(true);
        } finally {
          Callback.k();
        }
        return;
    }
  }
}
