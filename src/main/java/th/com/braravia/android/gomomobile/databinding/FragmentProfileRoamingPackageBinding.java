/*
 * Binds the fragment_profile_roaming_package layout to typed fields. inflate inflates the layout,
 * optionally attaches it, then looks up four child views in field order and builds the binding
 * only when all are found. A missing view ends the search with a NullPointerException naming its
 * resource id.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the views of fragment_profile_roaming_package that the code uses; every field is set once by the constructor.
 */
public final class FragmentProfileRoamingPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAddon;

  /**
   * Bound alongside rvAddon; the binding itself does not choose which of the two is visible.
   */
  @NonNull
  public final LinearLayoutCompat emptyStateContainer;

  /**
   * Both buttons are plain text views; click handling is attached by the caller.
   */
  @NonNull
  public final AppCompatTextView addPackageButton;

  @NonNull
  public final AppCompatTextView btnSeeMorePackage;

  public FragmentProfileRoamingPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAddon, @NonNull LinearLayoutCompat emptyStateContainer,
      @NonNull AppCompatTextView addPackageButton, @NonNull AppCompatTextView btnSeeMorePackage) {
    this.rootView = rootView;
    this.rvAddon = rvAddon;
    this.emptyStateContainer = emptyStateContainer;
    this.addPackageButton = addPackageButton;
    this.btnSeeMorePackage = btnSeeMorePackage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileRoamingPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params; a true flag below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_roaming_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // Example: if addPackageButton is absent, rvAddon and emptyStateContainer are found, id holds
    // R.id.addPackageButton, and btnSeeMorePackage is never searched.
    missingId: {
      id = R.id.rvAddon;
      RecyclerView rvAddon = ViewBindings.findChildViewById(root, id);
      if (rvAddon == null) {
        break missingId;
      }

      id = R.id.emptyStateContainer;
      LinearLayoutCompat emptyStateContainer = ViewBindings.findChildViewById(root, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.addPackageButton;
      AppCompatTextView addPackageButton = ViewBindings.findChildViewById(root, id);
      if (addPackageButton == null) {
        break missingId;
      }

      id = R.id.btnSeeMorePackage;
      AppCompatTextView btnSeeMorePackage = ViewBindings.findChildViewById(root, id);
      if (btnSeeMorePackage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentProfileRoamingPackageBinding((ConstraintLayout) root, rvAddon,
          emptyStateContainer, addPackageButton, btnSeeMorePackage);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
