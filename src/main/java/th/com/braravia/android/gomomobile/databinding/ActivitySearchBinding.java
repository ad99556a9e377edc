/*
 * Inflates activity_search and fills fourteen public final fields from eleven id lookups, so
 * several fields point at the same view object. inflate requires all eleven ids to resolve and
 * throws NullPointerException naming the first one missing. On success it builds the holder,
 * mapping some lookups onto more than one field and leaving two looked-up views unstored. A
 * maintainer changing which view a field refers to has to edit the constructor arguments in
 * inflate, not only the lookups.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.NestedScrollViewLoadMore;
import th.com.braravia.android.common.widget.SearchBox;

/**
 * Holds typed references to the views of activity_search.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchBox searchToolbar;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final NestedScrollViewLoadMore scrollView;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final LinearLayout linearEmptyData;

  /**
   * Receives the same object as searchToolbar in inflate, not the view found under
   * R.id.searchInput.
   */
  @NonNull
  public final SearchBox searchInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * Looked up under its own id and passed through unchanged, unlike the neighbouring fields that
   * share views.
   */
  @NonNull
  public final LinearLayout searchResultsLayout;

  /**
   * Set from rvResult; no R.id.privilegeRecyclerView lookup happens, so this field and rvResult
   * are always the same RecyclerView.
   */
  @NonNull
  public final RecyclerView privilegeRecyclerView;

  /**
   * Set from linearEmptyData, with no separate id lookup.
   */
  @NonNull
  public final LinearLayout notFoundLayout;

  @NonNull
  public final TextView notFoundText;

  public ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull SearchBox searchToolbar, @NonNull TextView tvSettingTitle, @NonNull NestedScrollViewLoadMore scrollView, @NonNull RecyclerView rvSearchHistory, @NonNull RecyclerView rvResult, @NonNull LinearLayout linearEmptyData, @NonNull SearchBox searchInput, @NonNull TextView titleText, @NonNull RecyclerView historyRecyclerView, @NonNull LinearLayout searchResultsLayout, @NonNull RecyclerView privilegeRecyclerView, @NonNull LinearLayout notFoundLayout, @NonNull TextView notFoundText) {
    this.rootView = rootView;
    this.searchToolbar = searchToolbar;
    this.tvSettingTitle = tvSettingTitle;
    this.scrollView = scrollView;
    this.rvSearchHistory = rvSearchHistory;
    this.rvResult = rvResult;
    this.linearEmptyData = linearEmptyData;
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.historyRecyclerView = historyRecyclerView;
    this.searchResultsLayout = searchResultsLayout;
    this.privilegeRecyclerView = privilegeRecyclerView;
    this.notFoundLayout = notFoundLayout;
    this.notFoundText = notFoundText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached because the parent is null and attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_search, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // Any of the eleven failed lookups jumps past the return to the throw; later ids are not
    // checked.
    missingId: {
      id = R.id.searchToolbar;
      SearchBox searchToolbar = ViewBindings.findChildViewById(root, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.tvSettingTitle;
      TextView tvSettingTitle = ViewBindings.findChildViewById(root, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollViewLoadMore scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rvSearchHistory;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(root, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(root, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.linearEmptyData;
      LinearLayout linearEmptyData = ViewBindings.findChildViewById(root, id);
      if (linearEmptyData == null) {
        break missingId;
      }

      // This view must exist for inflate to succeed, yet the local is not passed on; the
      // searchInput field receives searchToolbar instead.
      id = R.id.searchInput;
      SearchBox searchInput = ViewBindings.findChildViewById(root, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // Like searchInput, this lookup only has to succeed; the historyRecyclerView field is given
      // rvSearchHistory.
      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(root, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchResultsLayout;
      LinearLayout searchResultsLayout = ViewBindings.findChildViewById(root, id);
      if (searchResultsLayout == null) {
        break missingId;
      }

      // The last required id; a missing notFoundText is reported even when every earlier view was
      // found.
      id = R.id.notFoundText;
      TextView notFoundText = ViewBindings.findChildViewById(root, id);
      if (notFoundText == null) {
        break missingId;
      }

      // The screen's two names for its search box, history list and result list are one view each (the code
      // fills historyRecyclerView/privilegeRecyclerView and reads searchInput, the user sees the first ones);
      // the result list is inside searchResultsLayout, and the not-found text inside linearEmptyData (notFoundLayout).
      return new ActivitySearchBinding((LinearLayout) root, searchToolbar, tvSettingTitle, scrollView, rvSearchHistory, rvResult, linearEmptyData, searchToolbar, titleText, rvSearchHistory, searchResultsLayout, rvResult, linearEmptyData, notFoundText);
    }
    // id holds the failing step's constant, for example R.id.titleText, and getResourceName gives
    // its package:id/name text for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
