/*
 * Inflates the item_friend_list layout and wraps it in an ItemFriendListBinding that exposes the
 * root and two text views. inflate is the only factory here. It builds the view tree, attaches it
 * if asked, and looks up each child by id. It then either returns a binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the views of item_friend_list that the code uses; every field is set once by the constructor.
 */
public final class ItemFriendListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNameFriends;

  @NonNull
  public final AppCompatTextView tvStatusFriends;

  public ItemFriendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvNameFriends, @NonNull AppCompatTextView tvStatusFriends) {
    this.rootView = rootView;
    this.tvNameFriends = tvNameFriends;
    this.tvStatusFriends = tvStatusFriends;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item's own root rather than the parent, so the
    // lookups and the cast below work on the item itself; attaching is done separately just after.
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // Lookups run in field order, and a null result breaks out of the block at once, so only the
    // first missing id is reported.
    missingId: {
      id = R.id.tvNameFriends;
      AppCompatTextView tvNameFriends = ViewBindings.findChildViewById(root, id);
      if (tvNameFriends == null) {
        break missingId;
      }

      id = R.id.tvStatusFriends;
      AppCompatTextView tvStatusFriends = ViewBindings.findChildViewById(root, id);
      if (tvStatusFriends == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ItemFriendListBinding((ConstraintLayout) root, tvNameFriends, tvStatusFriends);
    }
    // This line is reachable only through a break. getResourceName turns the failing integer id
    // into its package:type/entry name, so the message names the view rather than a bare number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
