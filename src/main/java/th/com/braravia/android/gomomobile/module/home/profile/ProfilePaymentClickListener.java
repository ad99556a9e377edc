package th.com.braravia.android.gomomobile.module.home.profile;

import android.os.Bundle;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.com.braravia.android.common.base.mvvm.delegate.ActivityHelper;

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
          // the last argument is the mask of the default arguments
          ActivityHelper.DefaultImpls.openActivity(activity, ProfileChangePaymentActivity.class, 55, null, 0, 12);
          break;
        default:
          Bundle bundle = new Bundle();
          bundle.putBoolean("KEY_FROM_MY_PACKAGE", activity.fromMyPackage);
          // The mask changes from 12 to 8 here because the bundle argument is now supplied.
          ActivityHelper.DefaultImpls.openActivity(activity, ProfileChangePaymentActivity.class, 55, bundle, 0, 8);
          break;
      }
    } finally {
      Callback.k();
    }
  }
}
