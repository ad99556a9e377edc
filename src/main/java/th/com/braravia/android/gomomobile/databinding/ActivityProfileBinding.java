/*
 * Inflates activity_profile and binds its LinearLayout root, two AppToolbar views and a
 * NonSwipeViewPager. The inflate overloads lead to bind, which checks each id in order. bind
 * either returns a complete binding or throws a NullPointerException naming the first missing id,
 * so the public fields of a returned instance are never null.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;
import th.com.braravia.android.common.widget.NonSwipeViewPager;

/**
 * Holds typed references to the views of activity_profile.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  /**
   * Both appToolbar and toolbar are of type AppToolbar but are bound from separate ids, and bind
   * requires both to be present.
   */
  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final NonSwipeViewPager viewPager;

  public ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull AppToolbar toolbar, @NonNull NonSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller must add getRoot to a
    // window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root's layout_* attributes resolve for
    // that parent. bind then still gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can wrap a view inflated by other code, as long as its root is a LinearLayout containing
   * all three ids.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View root) {
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonSwipeViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ViewPager is looked up last, so it is reached only after both toolbars have been
      // found.
      return new ActivityProfileBinding((LinearLayout) root, appToolbar, toolbar, viewPager);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
