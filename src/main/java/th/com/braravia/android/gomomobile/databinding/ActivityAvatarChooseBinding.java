/*
 * Inflates activity_avatar_choose and keeps direct references to its root LinearLayout and six of
 * its views, so callers reach them without repeated lookups. inflate looks up each required view
 * by id below the root. It either builds the binding or throws, naming the first view that was not
 * found. The constructor stores views that were already found, as given.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_avatar_choose.
 */
public final class ActivityAvatarChooseBinding implements ViewBinding {
  /**
   * Every field is final and set once in the constructor.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final AppButton btnSelectedAvatar;

  /**
   * The constructor does no checks of its own; inflate performs the lookups before calling it.
   */
  public ActivityAvatarChooseBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull LinearLayout layoutHeader, @NonNull AppCompatImageView imgAvatar, @NonNull LinearLayout layoutContent, @NonNull RecyclerView rvAvatar, @NonNull AppButton btnSelectedAvatar) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.layoutHeader = layoutHeader;
    this.imgAvatar = imgAvatar;
    this.layoutContent = layoutContent;
    this.rvAvatar = rvAvatar;
    this.btnSelectedAvatar = btnSelectedAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to the constructor; when built by inflate, this is the inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static ActivityAvatarChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not attached anywhere, and its XML layout params are
    // not resolved against a parent.
    View root = inflater.inflate(R.layout.activity_avatar_choose, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block and skips construction. The lookups run
    // in this order and stop at the first missing view.
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(root, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      AppCompatImageView imgAvatar = ViewBindings.findChildViewById(root, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(root, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rvAvatar;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(root, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.btnSelectedAvatar;
      AppButton btnSelectedAvatar = ViewBindings.findChildViewById(root, id);
      if (btnSelectedAvatar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one or this throws
      // ClassCastException.
      return new ActivityAvatarChooseBinding((LinearLayout) root, appToolbar, layoutHeader, imgAvatar, layoutContent, rvAvatar, btnSelectedAvatar);
    }
    // getResourceName gives the id's full resource name in the form package:type/entry, e.g.
    // ending in id/rvAvatar, for the error message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
