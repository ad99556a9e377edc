/*
 * Binds the fragment_inventory_favourite layout to typed fields. inflate builds the view tree,
 * looks up the list and the image by id, and only then calls the constructor, so a binding from
 * inflate never holds a missing view. A failed lookup does not return a partial binding; it throws
 * a NullPointerException that names the resource id.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the views of fragment_inventory_favourite that the code uses; every field is set once by the constructor.
 */
public final class FragmentInventoryFavouriteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInventoryFavouriteItem;

  @NonNull
  public final AppCompatImageView imgInventoryItemNotFound;

  public FragmentInventoryFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInventoryFavouriteItem,
      @NonNull AppCompatImageView imgInventoryItemNotFound) {
    this.rootView = rootView;
    this.rvInventoryFavouriteItem = rvInventoryFavouriteItem;
    this.imgInventoryItemNotFound = imgInventoryItemNotFound;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without attaching; attaching is
    // done just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inventory_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // Each lookup sets id before searching and breaks out on null, so the first missing view ends
    // the search and later ids are never checked.
    missingId: {
      id = R.id.rvInventoryFavouriteItem;
      RecyclerView rvInventoryFavouriteItem = ViewBindings.findChildViewById(root, id);
      if (rvInventoryFavouriteItem == null) {
        break missingId;
      }

      id = R.id.imgInventoryItemNotFound;
      AppCompatImageView imgInventoryItemNotFound = ViewBindings.findChildViewById(root, id);
      if (imgInventoryItemNotFound == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentInventoryFavouriteBinding((ConstraintLayout) root,
          rvInventoryFavouriteItem, imgInventoryItemNotFound);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
