/*
 * Creates the typed binding for the safe-area base layout. The static bind looks up the two
 * required children under a given root and casts that root to FrameLayout. If a child is missing,
 * it throws a NullPointerException that names the first missing id. The constructor stores the
 * views without checking them, so bind is the only path that verifies the layout.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.co.bribeza.kyc_lib.wedget.SystemBarsContainerView;

/**
 * Holds typed references to the views of base_activity_safe_area: the bars container that takes
 * each screen's content, and the loading overlay over it (hidden until shown).
 */
public final class BaseActivitySafeAreaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SystemBarsContainerView systemBarsContainer;

  @NonNull
  public final FrameLayout fullscreenLoading;

  public BaseActivitySafeAreaBinding(@NonNull FrameLayout rootView, @NonNull SystemBarsContainerView systemBarsContainer, @NonNull FrameLayout fullscreenLoading) {
    this.rootView = rootView;
    this.systemBarsContainer = systemBarsContainer;
    this.fullscreenLoading = fullscreenLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivitySafeAreaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path. id still
    // holds the id that failed, so the message names the first missing view, checked in the order
    // written.
    missingId: {
      id = R.id.systemBarsContainer;
      // findChildViewById searches the root's descendants, not the root itself.
      SystemBarsContainerView systemBarsContainer = ViewBindings.findChildViewById(rootView, id);
      if (systemBarsContainer == null) {
        break missingId;
      }

      id = R.id.fullscreenLoading;
      FrameLayout fullscreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLoading == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root; any other root type fails with ClassCastException
      // instead of the missing-view error.
      return new BaseActivitySafeAreaBinding((FrameLayout) rootView, systemBarsContainer, fullscreenLoading);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
