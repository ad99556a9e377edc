/*
 * Keeps the usage history screen's two tab views and its vpUsageHistory pager in step on each
 * click. Mode 0, fixed at construction, highlights the first tab with the pink gradient and white
 * text and shows page 0. Any other mode highlights the second tab and shows page 1. In both cases
 * the other tab's background is cleared and its text turns dark pink.
 */
package th.com.braravia.android.gomomobile.module.home.profile;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.gomomobile.databinding.ActivityProfileUsageHistoryBinding;

// Switches between the two tabs of the usage history screen
public final class ProfileUsageHistoryTabClickListener implements View.OnClickListener {
  public final ProfileUsageHistoryActivity activity;
  public final ActivityProfileUsageHistoryBinding binding;
  public final int mode;

  public ProfileUsageHistoryTabClickListener(ActivityProfileUsageHistoryBinding binding,
      ProfileUsageHistoryActivity activity, int mode) {
    this.activity = activity;
    this.binding = binding;
    this.mode = mode;
  }

  @Override
  public void onClick(View v) {
    // Dynatrace click tracking wraps every action
    Callback.j(v);
    try {
      if (mode == 0) {
        binding.firstTab.setBackgroundResource(R.drawable.round_gradient_pink);
        binding.firstTab.setTextColor(activity.getResources().getColor(R.color.base_white_100_percent));
        binding.secondTab.setTextColor(activity.getResources().getColor(R.color.base_gradient_pink_dark));
        // A resource id of 0 clears the drawable, so the second tab shows no highlight while the
        // first is selected.
        binding.secondTab.setBackgroundResource(0);
        activity.getBinding().vpUsageHistory.setCurrentItem(0);
      } else {
        binding.secondTab.setBackgroundResource(R.drawable.round_gradient_pink);
        binding.secondTab.setTextColor(activity.getResources().getColor(R.color.base_white_100_percent));
        binding.firstTab.setTextColor(activity.getResources().getColor(R.color.base_gradient_pink_dark));
        binding.firstTab.setBackgroundResource(0);
        // Any nonzero mode reaches this branch, so page 1 is shown for mode 3 as well as mode 1.
        activity.getBinding().vpUsageHistory.setCurrentItem(1);
      }
    } finally {
      Callback.k();
    }
  }
}
