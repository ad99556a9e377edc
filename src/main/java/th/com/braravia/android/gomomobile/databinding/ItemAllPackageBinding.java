/*
 * Binds item_all_package to typed fields. inflate inflates the layout, optionally attaches it to a
 * parent, finds five child views by id and passes them with the ConstraintLayout root to the
 * constructor. Lookups run in declaration order, and the first null jumps out of the labeled block
 * to a NullPointerException naming that id, so no field of a returned binding is null.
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
 * Holds the views of item_all_package that the code uses; every field is set once by the constructor.
 */
public final class ItemAllPackageBinding implements ViewBinding {
  /**
   * Returned by getRoot and taken from the inflated root by a cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageFlagPackage;

  @NonNull
  public final AppCompatTextView tvTitlePackage;

  @NonNull
  public final RecyclerView rvInsidePackage;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final View viewDivider;

  public ItemAllPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFlagPackage, @NonNull AppCompatTextView tvTitlePackage,
      @NonNull RecyclerView rvInsidePackage, @NonNull AppCompatTextView tvMore,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageFlagPackage = imageFlagPackage;
    this.tvTitlePackage = tvTitlePackage;
    this.rvInsidePackage = rvInsidePackage;
    this.tvMore = tvMore;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static ItemAllPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // Example: if tvMore is absent, the three lookups before it resolve, id equals R.id.tvMore at
    // the break, and the exception message ends with id/tvMore.
    missingId: {
      id = R.id.imageFlagPackage;
      AppCompatImageView imageFlagPackage = ViewBindings.findChildViewById(root, id);
      if (imageFlagPackage == null) {
        break missingId;
      }

      id = R.id.tvTitlePackage;
      AppCompatTextView tvTitlePackage = ViewBindings.findChildViewById(root, id);
      if (tvTitlePackage == null) {
        break missingId;
      }

      id = R.id.rvInsidePackage;
      RecyclerView rvInsidePackage = ViewBindings.findChildViewById(root, id);
      if (rvInsidePackage == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(root, id);
      if (tvMore == null) {
        break missingId;
      }

      // The target type is plain View, so the cast on this lookup cannot fail whatever widget the
      // layout uses for viewDivider.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(root, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Only success exit; casting the root throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ItemAllPackageBinding((ConstraintLayout) root, imageFlagPackage, tvTitlePackage,
          rvInsidePackage, tvMore, viewDivider);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
