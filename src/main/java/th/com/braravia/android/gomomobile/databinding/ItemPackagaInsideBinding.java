/*
 * Wraps the item_packaga_inside layout, whose ConstraintLayout root must hold one image view. The
 * two-argument inflate builds the tree detached and looks up the image. It either returns the
 * binding or throws a NullPointerException naming the image's resource. The three-argument form
 * adds the root to parent afterward, when asked.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

public final class ItemPackagaInsideBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView imageItemPackage;

  @NonNull
  public final ConstraintLayout rootView;

  public ItemPackagaInsideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageItemPackage) {
    this.rootView = rootView;
    this.imageItemPackage = imageItemPackage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as the two-argument inflate; the row is then added to parent only when attachToParent is
   * true.
   */
  @NonNull
  public static ItemPackagaInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemPackagaInsideBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }

  @NonNull
  public static ItemPackagaInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent supplies layout params only; attaching is left to the three-argument overload.
    View rootView = inflater.inflate(R.layout.item_packaga_inside, parent, false);
    int id;
    missingId: {
      // With only one required child, id can only hold R.id.imageItemPackage when the throw below
      // runs.
      id = R.id.imageItemPackage;
      AppCompatImageView imageItemPackage = ViewBindings.findChildViewById(rootView, R.id.imageItemPackage);
      if (imageItemPackage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, not the
      // missing-view error.
      return new ItemPackagaInsideBinding((ConstraintLayout) rootView, imageItemPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
