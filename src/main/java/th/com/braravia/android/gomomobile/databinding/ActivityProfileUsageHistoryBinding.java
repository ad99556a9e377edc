/*
 * Inflates activity_profile_usage_history and keeps typed references to its toolbar, the two tab
 * buttons and their labels, the vpUsageHistory pager and a second ViewPager. inflate checks each
 * id in order and either calls the constructor with every view or throws for the first one absent.
 * getRoot exposes the top LinearLayout.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;
import th.com.braravia.android.common.widget.NonSwipeViewPager;

/**
 * Holds typed references to the views of activity_profile_usage_history.
 */
public final class ActivityProfileUsageHistoryBinding implements ViewBinding {
  /**
   * The layout's top element itself, taken from the inflate result rather than found by id;
   * getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final LinearLayout btnMyPackage;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final LinearLayout btnRoamingPackage;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final NonSwipeViewPager vpUsageHistory;

  @NonNull
  public final ViewPager viewPager;

  public ActivityProfileUsageHistoryBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull LinearLayout btnMyPackage, @NonNull TextView firstTab, @NonNull LinearLayout btnRoamingPackage, @NonNull TextView secondTab, @NonNull NonSwipeViewPager vpUsageHistory, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnMyPackage = btnMyPackage;
    this.firstTab = firstTab;
    this.btnRoamingPackage = btnRoamingPackage;
    this.secondTab = secondTab;
    this.vpUsageHistory = vpUsageHistory;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileUsageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back unattached because no parent is given and attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_profile_usage_history, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.btnMyPackage;
      LinearLayout btnMyPackage = ViewBindings.findChildViewById(root, id);
      if (btnMyPackage == null) {
        break missingId;
      }

      id = R.id.firstTab;
      TextView firstTab = ViewBindings.findChildViewById(root, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.btnRoamingPackage;
      LinearLayout btnRoamingPackage = ViewBindings.findChildViewById(root, id);
      if (btnRoamingPackage == null) {
        break missingId;
      }

      id = R.id.secondTab;
      TextView secondTab = ViewBindings.findChildViewById(root, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.vpUsageHistory;
      NonSwipeViewPager vpUsageHistory = ViewBindings.findChildViewById(root, id);
      if (vpUsageHistory == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root class
      // fails here with ClassCastException instead of the missing-view error.
      return new ActivityProfileUsageHistoryBinding((LinearLayout) root, appToolbar, btnMyPackage, firstTab, btnRoamingPackage, secondTab, vpUsageHistory, viewPager);
    }
    // id still holds the lookup that failed, for example R.id.vpUsageHistory if that pager is
    // gone, so the message names that view's resource entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
