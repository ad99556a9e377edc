package th.com.braravia.android.gomomobile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import th.com.braravia.android.common.widget.AppButton;

/**
 * Holds the root and the button of the crash screen. getRoot returns that root.
 */
public final class ActivityCrashBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final AppButton button;

   public ActivityCrashBinding(ConstraintLayout rootView, AppButton button) {
      this.rootView = rootView;
      this.button = button;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
