/*
 * Inflates item_package_list and returns an ItemPackageListBinding exposing the root, a name text,
 * a flag image, a nested RecyclerView and a see-more text. inflate first builds the tree detached
 * and attaches it to parent only when asked. It then resolves the four children in field order.
 * Any missing child aborts the binding with a NullPointerException that names it.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the views of item_package_list that the code uses; every field is set once by the constructor.
 */
public final class ItemPackageListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPackageName;

  @NonNull
  public final AppCompatImageView imageFlagFree;

  /**
   * This view is only looked up here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvInsideMyPackage;

  @NonNull
  public final AppCompatTextView btnSeeMorePackage;

  public ItemPackageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPackageName, @NonNull AppCompatImageView imageFlagFree,
      @NonNull RecyclerView rvInsideMyPackage, @NonNull AppCompatTextView btnSeeMorePackage) {
    this.rootView = rootView;
    this.tvPackageName = tvPackageName;
    this.imageFlagFree = imageFlagFree;
    this.rvInsideMyPackage = rvInsideMyPackage;
    this.btnSeeMorePackage = btnSeeMorePackage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means root is always the inflated item
    // itself, whatever value attachToParent has.
    View root = inflater.inflate(R.layout.item_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // The four lookups stop at the first null. A layout lacking both imageFlagFree and
    // btnSeeMorePackage reports imageFlagFree only, since it is checked first.
    missingId: {
      id = R.id.tvPackageName;
      AppCompatTextView tvPackageName = ViewBindings.findChildViewById(root, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.imageFlagFree;
      AppCompatImageView imageFlagFree = ViewBindings.findChildViewById(root, id);
      if (imageFlagFree == null) {
        break missingId;
      }

      id = R.id.rvInsideMyPackage;
      RecyclerView rvInsideMyPackage = ViewBindings.findChildViewById(root, id);
      if (rvInsideMyPackage == null) {
        break missingId;
      }

      id = R.id.btnSeeMorePackage;
      AppCompatTextView btnSeeMorePackage = ViewBindings.findChildViewById(root, id);
      if (btnSeeMorePackage == null) {
        break missingId;
      }

      // The cast holds only if the top element of item_package_list is a ConstraintLayout;
      // otherwise it throws ClassCastException.
      return new ItemPackageListBinding((ConstraintLayout) root, tvPackageName, imageFlagFree,
          rvInsideMyPackage, btnSeeMorePackage);
    }
    // id here is whichever lookup failed, turned into its full resource name for the exception
    // text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
