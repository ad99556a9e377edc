/*
 * Creates the typed binding for a merge layout. The merge has no root of its own, so bind takes
 * the parent it was inflated into and looks up the three children under it. A missing child throws
 * a NullPointerException naming the first missing id.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds typed references to the views of view_system_bars_container, a merge layout: rootView is
 * the view it was inflated into (SystemBarsContainerView), whose children are looked up.
 */
public final class ViewSystemBarsContainerBinding implements ViewBinding {
  /**
   * The root is private here, unlike in the other bindings, and is reachable only through getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View navigationBar;

  public ViewSystemBarsContainerBinding(@NonNull View rootView, @NonNull View statusBar, @NonNull FrameLayout contentContainer, @NonNull View navigationBar) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.contentContainer = contentContainer;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must already contain the merged children, so this must be called after inflating the
   * layout into that parent.
   */
  @NonNull
  public static ViewSystemBarsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The children are checked in this order: statusBar, then contentContainer, then
      // navigationBar. The first one absent decides the error message.
      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // No cast is made because the merge parent can be any View type, and it is stored as given.
      return new ViewSystemBarsContainerBinding(rootView, statusBar, contentContainer, navigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
