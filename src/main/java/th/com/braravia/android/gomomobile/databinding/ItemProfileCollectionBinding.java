/*
 * Inflates item_profile_collection and wraps it in an ItemProfileCollectionBinding with the root,
 * a title image and a title text. inflate inflates detached, attaches on request, and finds the
 * two children in order. It returns the binding, or throws a NullPointerException naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the views of item_profile_collection that the code uses; every field is set once by the constructor.
 */
public final class ItemProfileCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemProfileCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the item's own root, which the lookups and the
    // cast below depend on.
    View root = inflater.inflate(R.layout.item_profile_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // imageTitle is checked before tvTitle, so if both are absent only imageTitle appears in the
    // message.
    missingId: {
      id = R.id.imageTitle;
      AppCompatImageView imageTitle = ViewBindings.findChildViewById(root, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast needs a ConstraintLayout at the top of the layout; anything else throws
      // ClassCastException here.
      return new ItemProfileCollectionBinding((ConstraintLayout) root, imageTitle, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
