/*
 * Inflates activity_package_payg and binds its toolbar and two RecyclerView children, rvPAYG and
 * rvExisting, to final fields. It throws a NullPointerException naming the first id missing from
 * the inflated tree.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_package_payg.
 */
public final class ActivityPackagePaygBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final RecyclerView rvPAYG;

  @NonNull
  public final RecyclerView rvExisting;

  public ActivityPackagePaygBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull RecyclerView rvPAYG, @NonNull RecyclerView rvExisting) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.rvPAYG = rvPAYG;
    this.rvExisting = rvExisting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackagePaygBinding inflate(@NonNull LayoutInflater inflater) {
    // Built without a parent, so the caller must attach the returned root, for instance through
    // setContentView(getRoot()).
    View root = inflater.inflate(R.layout.activity_package_payg, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // Lookups run in field order, so when both lists are missing, the error names rvPAYG, the
    // earlier one.
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.rvPAYG;
      RecyclerView rvPAYG = ViewBindings.findChildViewById(root, id);
      if (rvPAYG == null) {
        break missingId;
      }

      id = R.id.rvExisting;
      RecyclerView rvExisting = ViewBindings.findChildViewById(root, id);
      if (rvExisting == null) {
        break missingId;
      }

      // Both RecyclerViews arrive with no adapter or layout manager, and the caller must set both
      // before any rows appear.
      return new ActivityPackagePaygBinding((LinearLayout) root, appToolbar, rvPAYG, rvExisting);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
