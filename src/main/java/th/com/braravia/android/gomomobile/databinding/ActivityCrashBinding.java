/*
 * Binds the crash screen layout. inflate builds it without a parent and keeps the ConstraintLayout
 * root and the required restart AppButton.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;

public final class ActivityCrashBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final AppButton btnRestart;

   public ActivityCrashBinding(ConstraintLayout rootView, AppButton btnRestart) {
      this.rootView = rootView;
      this.btnRestart = btnRestart;
   }

   /**
    * Returns a binding only when btnRestart is found under the root. Otherwise no binding is made
    * and a NullPointerException is thrown.
    */
   public static ActivityCrashBinding inflate(LayoutInflater inflater) {
      View rootView = inflater.inflate(R.layout.activity_crash, null, false);
      int id = R.id.btnRestart;
      AppButton btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart != null) {
         return new ActivityCrashBinding((ConstraintLayout)rootView, btnRestart);
      }

      // getResourceName turns the id into its package:id/entry form, so the message names the
      // missing view.
      String message = rootView.getResources().getResourceName(id);
      message = "Missing required view with ID: ".concat(message);
      throw new NullPointerException(message);
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
