package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;
import th.com.braravia.android.common.widget.NestedScrollViewLoadMore;

/**
 * Holds typed references to the views of activity privilege.
 */
public final class ActivityPrivilegeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointExpired;

  @NonNull
  public final LinearLayout layoutLinkMissionCoin;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final TabLayout pagerHeadTab;

  @NonNull
  public final TabLayout pagerTab;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final NestedScrollViewLoadMore scrollView;

  @NonNull
  public final LinearLayout layoutEmptyPrivilege;

  @NonNull
  public final RecyclerView rvAllPrivilegeShop;

  public ActivityPrivilegeBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull LinearLayout layoutPoint, @NonNull LinearLayout coinLayout, @NonNull TextView tvPoint, @NonNull TextView tvPointExpired, @NonNull LinearLayout layoutLinkMissionCoin, @NonNull AppCompatImageView imgSearch, @NonNull TabLayout pagerHeadTab, @NonNull TabLayout pagerTab, @NonNull LinearLayout layoutFilter, @NonNull Spinner spinnerFilter, @NonNull NestedScrollViewLoadMore scrollView, @NonNull LinearLayout layoutEmptyPrivilege, @NonNull RecyclerView rvAllPrivilegeShop) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.layoutPoint = layoutPoint;
    this.coinLayout = coinLayout;
    this.tvPoint = tvPoint;
    this.tvPointExpired = tvPointExpired;
    this.layoutLinkMissionCoin = layoutLinkMissionCoin;
    this.imgSearch = imgSearch;
    this.pagerHeadTab = pagerHeadTab;
    this.pagerTab = pagerTab;
    this.layoutFilter = layoutFilter;
    this.spinnerFilter = spinnerFilter;
    this.scrollView = scrollView;
    this.layoutEmptyPrivilege = layoutEmptyPrivilege;
    this.rvAllPrivilegeShop = rvAllPrivilegeShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_privilege, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(root, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.coinLayout;
      LinearLayout coinLayout = ViewBindings.findChildViewById(root, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(root, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPointExpired;
      TextView tvPointExpired = ViewBindings.findChildViewById(root, id);
      if (tvPointExpired == null) {
        break missingId;
      }

      id = R.id.layoutLinkMissionCoin;
      LinearLayout layoutLinkMissionCoin = ViewBindings.findChildViewById(root, id);
      if (layoutLinkMissionCoin == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(root, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.pagerHeadTab;
      TabLayout pagerHeadTab = ViewBindings.findChildViewById(root, id);
      if (pagerHeadTab == null) {
        break missingId;
      }

      id = R.id.pagerTab;
      TabLayout pagerTab = ViewBindings.findChildViewById(root, id);
      if (pagerTab == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(root, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.spinnerFilter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(root, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollViewLoadMore scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.layoutEmptyPrivilege;
      LinearLayout layoutEmptyPrivilege = ViewBindings.findChildViewById(root, id);
      if (layoutEmptyPrivilege == null) {
        break missingId;
      }

      id = R.id.rvAllPrivilegeShop;
      RecyclerView rvAllPrivilegeShop = ViewBindings.findChildViewById(root, id);
      if (rvAllPrivilegeShop == null) {
        break missingId;
      }

      return new ActivityPrivilegeBinding((LinearLayout) root, appToolbar, layoutPoint, coinLayout, tvPoint, tvPointExpired, layoutLinkMissionCoin, imgSearch, pagerHeadTab, pagerTab, layoutFilter, spinnerFilter, scrollView, layoutEmptyPrivilege, rvAllPrivilegeShop);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
