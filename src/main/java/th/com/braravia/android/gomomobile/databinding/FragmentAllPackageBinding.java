/*
 * Inflates fragment_all_package, optionally adds it to a given parent, and gathers its
 * ConstraintLayout root, two AppCompatSpinner views and two RecyclerView lists into one binding.
 * inflate checks the four children in constructor order and throws at the first missing one,
 * naming its resource id, so a binding it returns never has a null field.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the views of fragment_all_package that the code uses; every field is set once by the constructor.
 */
public final class FragmentAllPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner spinnerRoaming;

  @NonNull
  public final AppCompatSpinner spinnerFilter;

  @NonNull
  public final RecyclerView rvAllPackage;

  @NonNull
  public final RecyclerView rvPackageNotPAYG;

  public FragmentAllPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner spinnerRoaming, @NonNull AppCompatSpinner spinnerFilter,
      @NonNull RecyclerView rvAllPackage, @NonNull RecyclerView rvPackageNotPAYG) {
    this.rootView = rootView;
    this.spinnerRoaming = spinnerRoaming;
    this.spinnerFilter = spinnerFilter;
    this.rvAllPackage = rvAllPackage;
    this.rvPackageNotPAYG = rvPackageNotPAYG;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for root from
    // the parent's type while still returning root itself; any attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_all_package, parent, false);
    // With true, root is added as the last child of parent right away; with false it is left for
    // the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    missingId: {
      id = R.id.spinnerRoaming;
      AppCompatSpinner spinnerRoaming = ViewBindings.findChildViewById(root, id);
      if (spinnerRoaming == null) {
        break missingId;
      }

      id = R.id.spinnerFilter;
      AppCompatSpinner spinnerFilter = ViewBindings.findChildViewById(root, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.rvAllPackage;
      // rvAllPackage and rvPackageNotPAYG are distinct RecyclerView ids; this binding sets neither
      // an adapter nor a layout manager on them, so the caller must set both.
      RecyclerView rvAllPackage = ViewBindings.findChildViewById(root, id);
      if (rvAllPackage == null) {
        break missingId;
      }

      id = R.id.rvPackageNotPAYG;
      RecyclerView rvPackageNotPAYG = ViewBindings.findChildViewById(root, id);
      if (rvPackageNotPAYG == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; another type fails
      // with ClassCastException.
      return new FragmentAllPackageBinding((ConstraintLayout) root, spinnerRoaming, spinnerFilter,
          rvAllPackage, rvPackageNotPAYG);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
