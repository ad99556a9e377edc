/*
 * Inflates item_fluid and binds its background container, circle, icon and title views, which use
 * the bottomnavigation widget types, to typed fields. Here inflate owns creation: it inflates the
 * layout, optionally attaches it, then looks up each child and throws naming the first missing id.
 * The root serves twice, as rootView and as rootContainer, so both fields refer to one object.
 */
package th.com.braravia.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.bottomnavigation.view.CircleView;
import th.com.braravia.android.common.widget.bottomnavigation.view.IconView;
import th.com.braravia.android.common.widget.bottomnavigation.view.TitleView;

public final class ItemFluidBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final CircleView circle;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final IconView icon;

  @NonNull
  public final TitleView title;

  public ItemFluidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundContainer, @NonNull CircleView circle,
      @NonNull ConstraintLayout rootContainer, @NonNull IconView icon, @NonNull TitleView title) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.circle = circle;
    this.rootContainer = rootContainer;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFluidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root rather
    // than the parent. Attaching is done by hand just after, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_fluid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.backgroundContainer;
      ConstraintLayout backgroundContainer = ViewBindings.findChildViewById(root, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.circle;
      CircleView circle = ViewBindings.findChildViewById(root, id);
      if (circle == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it needs no missing-id check. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) root;

      id = R.id.icon;
      IconView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new ItemFluidBinding(rootContainer, backgroundContainer, circle,
          rootContainer, icon, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
