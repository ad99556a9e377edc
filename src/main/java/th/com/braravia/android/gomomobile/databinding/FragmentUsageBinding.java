/*
 * Inflates the fragment_usage layout and keeps typed references to its usage card, list, spinner,
 * tab strip and text views, so callers need no repeated findViewById calls. inflate builds the
 * view tree and optionally adds it to parent. It then looks up each required child in a fixed
 * order. The first absent child stops the lookups and becomes a NullPointerException naming that
 * id. Once built, the binding holds only final references, and getRoot hands back the top view.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.NestedScrollViewLoadMore;

public final class FragmentUsageBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView containerUsage;

  @NonNull
  public final RecyclerView rvInsideLocalUsage;

  @NonNull
  public final NestedScrollViewLoadMore rootView;

  /**
   * Points to the same object as rootView, because the layout's root is the scroll view itself;
   * both fields come from casts of one inflated view.
   */
  @NonNull
  public final NestedScrollViewLoadMore scrollView;

  @NonNull
  public final AppCompatSpinner spinnerLocalUsage;

  @NonNull
  public final TabLayout tabSelectUsage;

  @NonNull
  public final AppCompatTextView tvNotFound;

  @NonNull
  public final AppCompatTextView tvTitleColumn2;

  @NonNull
  public final AppCompatTextView tvTitleColumn3;

  public FragmentUsageBinding(@NonNull NestedScrollViewLoadMore rootView,
      @NonNull MaterialCardView containerUsage, @NonNull RecyclerView rvInsideLocalUsage,
      @NonNull NestedScrollViewLoadMore scrollView, @NonNull AppCompatSpinner spinnerLocalUsage,
      @NonNull TabLayout tabSelectUsage, @NonNull AppCompatTextView tvNotFound,
      @NonNull AppCompatTextView tvTitleColumn2, @NonNull AppCompatTextView tvTitleColumn3) {
    this.rootView = rootView;
    this.containerUsage = containerUsage;
    this.rvInsideLocalUsage = rvInsideLocalUsage;
    this.scrollView = scrollView;
    this.spinnerLocalUsage = spinnerLocalUsage;
    this.tabSelectUsage = tabSelectUsage;
    this.tvNotFound = tvNotFound;
    this.tvTitleColumn2 = tvTitleColumn2;
    this.tvTitleColumn3 = tvTitleColumn3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view; the explicit addView below does the adding, so the view is added at most
    // once.
    View rootView = inflater.inflate(R.layout.fragment_usage, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.containerUsage;
      MaterialCardView containerUsage = ViewBindings.findChildViewById(rootView, R.id.containerUsage);
      if (containerUsage == null) {
        break missingId;
      }

      id = R.id.rvInsideLocalUsage;
      RecyclerView rvInsideLocalUsage = ViewBindings.findChildViewById(rootView, R.id.rvInsideLocalUsage);
      if (rvInsideLocalUsage == null) {
        break missingId;
      }

      // No lookup is needed here because the root is itself the scroll view. A root of another
      // type fails this cast with ClassCastException rather than the missing-view error.
      NestedScrollViewLoadMore scrollView = (NestedScrollViewLoadMore) rootView;

      id = R.id.spinnerLocalUsage;
      AppCompatSpinner spinnerLocalUsage = ViewBindings.findChildViewById(rootView, R.id.spinnerLocalUsage);
      if (spinnerLocalUsage == null) {
        break missingId;
      }

      id = R.id.tabSelectUsage;
      TabLayout tabSelectUsage = ViewBindings.findChildViewById(rootView, R.id.tabSelectUsage);
      if (tabSelectUsage == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      AppCompatTextView tvNotFound = ViewBindings.findChildViewById(rootView, R.id.tvNotFound);
      if (tvNotFound == null) {
        break missingId;
      }

      // tvTitleColumn1 must exist for inflation to succeed, but no field or constructor argument
      // keeps it, so it is only checked.
      id = R.id.tvTitleColumn1;
      AppCompatTextView tvTitleColumn1 = ViewBindings.findChildViewById(rootView, R.id.tvTitleColumn1);
      if (tvTitleColumn1 == null) {
        break missingId;
      }

      id = R.id.tvTitleColumn2;
      AppCompatTextView tvTitleColumn2 = ViewBindings.findChildViewById(rootView, R.id.tvTitleColumn2);
      if (tvTitleColumn2 == null) {
        break missingId;
      }

      id = R.id.tvTitleColumn3;
      AppCompatTextView tvTitleColumn3 = ViewBindings.findChildViewById(rootView, R.id.tvTitleColumn3);
      if (tvTitleColumn3 == null) {
        break missingId;
      }

      return new FragmentUsageBinding((NestedScrollViewLoadMore) rootView, containerUsage,
          rvInsideLocalUsage, scrollView, spinnerLocalUsage, tabSelectUsage, tvNotFound,
          tvTitleColumn2, tvTitleColumn3);
    }
    // Example: if tvNotFound is absent, id still holds R.id.tvNotFound when the break runs. The
    // message then ends with its full resource name, in the form package:id/tvNotFound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
