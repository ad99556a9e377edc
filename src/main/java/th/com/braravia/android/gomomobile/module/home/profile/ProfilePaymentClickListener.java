package th.com.braravia.android.gomomobile.module.home.profile;

import android.os.Bundle;
import android.view.View;

import com.dynatrace.android.callback.Callback;


public final class ProfilePaymentClickListener implements View.OnClickListener {
  public final ProfilePaymentActivity activity;
  public final int mode;

  public ProfilePaymentClickListener(ProfilePaymentActivity activity, int mode) {
    this.activity = activity;
    this.mode = mode;
  }

  @Override
  public void onClick(View v) {
    // Dynatrace click tracking wraps every action
    Callback.j(v);
    try {
      // Both modes open the same screen; only the non-zero mode passes a bundle with
      // KEY_FROM_MY_PACKAGE.
      switch (mode) {
        case 0:
          // no bundle and the default flags (-1)
          activity.openActivity(ProfileChangePaymentActivity.class, 55, null, -1);
          break;
        default:
          Bundle bundle = new Bundle();
          bundle.putBoolean("KEY_FROM_MY_PACKAGE", activity.getFromMyPackage());
          // Same screen and request code, now with the bundle.
          activity.openActivity(ProfileChangePaymentActivity.class, 55, bundle, -1);
          break;
      }
    } finally {
      Callback.k();
    }
  }
}
