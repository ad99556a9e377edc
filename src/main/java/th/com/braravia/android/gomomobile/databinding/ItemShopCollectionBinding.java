/*
 * Inflates item_shop_collection and returns an ItemShopCollectionBinding with the root, an inner
 * container, an image and two texts. inflate separates inflating from attaching and resolves the
 * four children by id in field order. It then either builds the binding or throws a
 * NullPointerException naming the first id that is absent.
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
 * Holds the views of item_shop_collection that the code uses; every field is set once by the constructor.
 */
public final class ItemShopCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This ConstraintLayout is found by id among rootView's descendants, so it is a different object
   * from the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imageCollection;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvDescribe;

  public ItemShopCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView imageCollection,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvDescribe) {
    this.rootView = rootView;
    this.container = container;
    this.imageCollection = imageCollection;
    this.tvTitle = tvTitle;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the item itself; addView below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // container is looked up first. If it is absent, the other three are never searched and the
    // message names container.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageCollection;
      AppCompatImageView imageCollection = ViewBindings.findChildViewById(root, id);
      if (imageCollection == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      AppCompatTextView tvDescribe = ViewBindings.findChildViewById(root, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ItemShopCollectionBinding((ConstraintLayout) root, container, imageCollection,
          tvTitle, tvDescribe);
    }
    // id holds the failed lookup, and getResourceName makes it readable in the error text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
