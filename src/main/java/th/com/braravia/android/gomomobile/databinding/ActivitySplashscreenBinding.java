package th.com.braravia.android.gomomobile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the layout root. getRoot returns it.
 */
public final class ActivitySplashscreenBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public ActivitySplashscreenBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
