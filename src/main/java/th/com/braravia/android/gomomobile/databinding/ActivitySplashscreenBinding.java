/*
 * Inflates the splash screen layout and keeps just its ConstraintLayout root, with no child views
 * bound.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import th.co.braravia.android.GOMOThailand.R;

public final class ActivitySplashscreenBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public ActivitySplashscreenBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   /**
    * There are no child lookups, so the only failure here is a root that is not a
    * ConstraintLayout.
    */
   public static ActivitySplashscreenBinding inflate(LayoutInflater inflater) {
      // Inflated with no parent and not attached; the cast expects a ConstraintLayout root.
      View rootView = inflater.inflate(R.layout.activity_splashscreen, null, false);
      return new ActivitySplashscreenBinding((ConstraintLayout)rootView);
   }

   /**
    * Hands back the root given to the constructor.
    */
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
