/*
 * Forwards a click to one of two static styling methods on ProfileFriendFragment, passing the
 * binding, text view and fragment captured at construction. Mode 0 calls styleFriendTab and any
 * other mode calls styleRewardTab, so the styling itself lives in the fragment.
 */
package th.com.braravia.android.gomomobile.module.home.profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dynatrace.android.callback.Callback;

import th.com.braravia.android.gomomobile.databinding.FragmentProfileFriendBinding;

public final class ProfileFriendClickListener implements View.OnClickListener {
  public final FragmentProfileFriendBinding binding;
  public final AppCompatTextView view;
  public final ProfileFriendFragment fragment;
  public final int mode;

  public ProfileFriendClickListener(FragmentProfileFriendBinding binding, AppCompatTextView view,
      ProfileFriendFragment fragment, int mode) {
    this.binding = binding;
    this.view = view;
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
          ProfileFriendFragment.styleFriendTab(binding, view, fragment);
          break;
        default:
          // Reached by any nonzero mode, not only 1.
          ProfileFriendFragment.styleRewardTab(binding, view, fragment);
          break;
      }
    } finally {
      Callback.k();
    }
  }
}
