/*
 * Inflates activity_prepare_selfie_tencent_liveness and keeps its root FrameLayout plus two child
 * FrameLayouts, loadingView and progressLayout. There is no separate bind step: inflate finds both
 * children itself, in that order. If either is missing it throws NullPointerException naming the
 * first ID it could not find. The root is cast to FrameLayout, so the layout's top element must be
 * one.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Binding of activity_prepare_selfie_tencent_liveness: the loading and progress overlays shown
 * while the token and the comparison are requested.
 */
public final class ActivityPrepareSelfieTencentLivenessBinding implements ViewBinding {
   /**
    * Root of the inflated hierarchy and the value of getRoot. It is taken from the inflater's
    * result, not looked up by ID.
    */
   public final FrameLayout rootView;
   public final FrameLayout loadingView;
   public final FrameLayout progressLayout;

   public ActivityPrepareSelfieTencentLivenessBinding(FrameLayout rootView, FrameLayout loadingView, FrameLayout progressLayout) {
      this.rootView = rootView;
      this.loadingView = loadingView;
      this.progressLayout = progressLayout;
   }

   public static ActivityPrepareSelfieTencentLivenessBinding inflate(LayoutInflater inflater) {
      // The null parent and attachToRoot false return the root detached, with no container to
      // resolve its XML layout params against. The caller has to place getRoot() in a view tree
      // itself.
      View rootView = inflater.inflate(R.layout.activity_prepare_selfie_tencent_liveness, null, false);
      int id = R.id.loadingView;
      // The ID is stored in id before each lookup. When this or the next lookup fails, id still
      // names the view that was just tried.
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView != null) {
         id = R.id.progressLayout;
         FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
         if (progressLayout != null) {
            // Both children were found. The cast throws ClassCastException if the layout's root is
            // not a FrameLayout.
            return new ActivityPrepareSelfieTencentLivenessBinding((FrameLayout) rootView, loadingView, progressLayout);
         }
      }
      // Reached when either lookup fails. getResourceName gives the package:id/entry form, so a
      // layout without progressLayout gives a message ending in id/progressLayout.
      String message = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(message));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
