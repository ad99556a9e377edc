/*
 * Handles clicks for several screens, choosing the action by kind and casting the stored activity
 * to the screen class that action needs. If a kind is paired with the wrong activity type, the
 * ClassCastException comes at click time, not at construction. Every branch calls Callback.j(view)
 * first and Callback.k() in a finally block, so the closing call runs even when the action throws.
 */
package th.co.bribeza.kyc_lib.view;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dynatrace.android.callback.Callback;

import th.co.bribeza.kyc_lib.view.tencent.PrepareSelfieTencentLivenessActivity;

public final class ActivityClickListener implements View.OnClickListener {
  /**
   * 0 updates the mobile profile, 1 starts the selfie liveness screen, 2 and 3 confirm on the two
   * result pages, and any other value, negative included, starts the selfie capture.
   */
  public final int kind;
  public final AppCompatActivity activity;

  public ActivityClickListener(AppCompatActivity activity, int n) {
    this.kind = n;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        Callback.j(view);
        try {
          MobilePhoneNumberActivity.updateMobileProfile((MobilePhoneNumberActivity) activity);
        } finally {
          Callback.k();
        }
        return;
      case 1:
        Callback.j(view);
        try {
          PrepareFaceScanActivity prepareFaceScanActivity = (PrepareFaceScanActivity) activity;
          Intent intent =
              new Intent(
                  prepareFaceScanActivity,
                  (Class<?>) PrepareSelfieTencentLivenessActivity.class);
          intent.putExtra("SelfieTencentLivenessKey", 0);
          intent.putExtra("isManualPassport", false);
          prepareFaceScanActivity.resultLauncher.launch(intent);
          // Finishing right after the launch removes this screen from the task, so going back from
          // the liveness screen does not return here.
          prepareFaceScanActivity.finish();
        } finally {
          Callback.k();
        }
        return;
      case 2:
        Callback.j(view);
        try {
          ResultPageActivity.onConfirmClick((ResultPageActivity) activity);
        } finally {
          Callback.k();
        }
        return;
      case 3:
        Callback.j(view);
        try {
          ResultPageMYIDSA2SSDKActivity.onConfirmClick((ResultPageMYIDSA2SSDKActivity) activity);
        } finally {
          Callback.k();
        }
        return;
      default:
        Callback.j(view);
        try {
          ((SelfieFaceActivity) activity).startCapture();
        } finally {
          Callback.k();
        }
        return;
    }
  }
}
