/*
 * Binds item_avatar_list to typed fields. inflate inflates the layout, optionally attaches it,
 * looks up two child views by id and passes them with the ConstraintLayout root to the
 * constructor, or throws NullPointerException naming the first id that is missing.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the views of item_avatar_list that the code uses; every field is set once by the constructor.
 */
public final class ItemAvatarListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerBackgroundCircle;

  @NonNull
  public final AppCompatImageView imgAvatar;

  public ItemAvatarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerBackgroundCircle, @NonNull AppCompatImageView imgAvatar) {
    this.rootView = rootView;
    this.bannerBackgroundCircle = bannerBackgroundCircle;
    this.imgAvatar = imgAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent may be null only with attachToParent false, since attaching calls addView on it.
   */
  @NonNull
  public static ItemAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // Example: if bannerBackgroundCircle is found but imgAvatar is not, id holds R.id.imgAvatar at
    // the break and the message ends with id/imgAvatar.
    missingId: {
      id = R.id.bannerBackgroundCircle;
      FrameLayout bannerBackgroundCircle = ViewBindings.findChildViewById(root, id);
      if (bannerBackgroundCircle == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      AppCompatImageView imgAvatar = ViewBindings.findChildViewById(root, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // Sole success exit; the root cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ItemAvatarListBinding((ConstraintLayout) root, bannerBackgroundCircle, imgAvatar);
    }
    // Reached only by a break, so id names the failed lookup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
