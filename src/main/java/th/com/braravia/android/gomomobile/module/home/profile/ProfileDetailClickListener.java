/*
 * Handles five kinds of click on the profile detail fragment, chosen by the mode given at
 * construction. Mode 0 shares the referral link as plain text through the system chooser, and mode
 * 1 logs out. Modes 2, 3 and any other value open PackageActivity for a result with request code
 * 56, passing KEY_CURRENT_TAP_REGISTER_PACKAGE values of 4, 6 and 3.
 */
package th.com.braravia.android.gomomobile.module.home.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.com.braravia.android.common.module.profile.model.response.data.ReferralMixData;
import th.com.braravia.android.gomomobile.module.shop.module.packages.PackageActivity;

public final class ProfileDetailClickListener implements View.OnClickListener {
  public final ProfileDetailFragment fragment;
  public final int mode;

  public ProfileDetailClickListener(ProfileDetailFragment fragment, int mode) {
    this.fragment = fragment;
    this.mode = mode;
  }

  @Override
  public void onClick(View v) {
    // Dynatrace click tracking wraps every action
    Callback.j(v);
    try {
      switch (mode) {
        case 0:
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_SEND);
          // referralData is static on the fragment and may be null, as may its link; either case
          // sends an empty string instead of null.
          ReferralMixData referralData = ProfileDetailFragment.referralData;
          String referralLink = referralData != null ? referralData.getReferralLink() : null;
          intent.putExtra(Intent.EXTRA_TEXT, referralLink == null ? "" : referralLink);
          intent.setType("text/plain");
          fragment.startActivity(Intent.createChooser(intent, null));
          break;
        case 1:
          ProfileDetailFragment.logout(fragment);
          break;
        case 2:
          Bundle bundle = new Bundle();
          bundle.putInt("KEY_CURRENT_TAP_REGISTER_PACKAGE", 4);
          // request 56 brings the package screen's result back to the fragment
          fragment.openActivity(PackageActivity.class, 56, bundle, -1);
          break;
        case 3:
          Bundle bundle2 = new Bundle();
          bundle2.putInt("KEY_CURRENT_TAP_REGISTER_PACKAGE", 6);
          // Shares request code 56 with mode 2 and the default branch; only the value in the
          // bundle differs.
          fragment.openActivity(PackageActivity.class, 56, bundle2, -1);
          break;
        default:
          Bundle bundle3 = new Bundle();
          bundle3.putInt("KEY_CURRENT_TAP_REGISTER_PACKAGE", 3);
          fragment.openActivity(PackageActivity.class, 56, bundle3, -1);
          break;
      }
    } finally {
      Callback.k();
    }
  }
}
