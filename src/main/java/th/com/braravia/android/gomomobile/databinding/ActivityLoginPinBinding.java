/*
 * Inflates the activity_login_pin layout, confirms that the pinView and backButton children exist,
 * and wraps them with the LinearLayout root in final fields; a missing child ends in a
 * NullPointerException naming its id.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.PinView;

/**
 * Holds the root, the PIN pad and the button that resets a forgotten PIN.
 */
public final class ActivityLoginPinBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final PinView pinView;
   public final Button backButton;

   public ActivityLoginPinBinding(LinearLayout rootView, PinView pinView, Button backButton) {
      this.rootView = rootView;
      this.pinView = pinView;
      this.backButton = backButton;
   }

   public static ActivityLoginPinBinding inflate(LayoutInflater inflater) {
      // With a null parent and attachToRoot false the tree stays detached, so the caller must
      // attach getRoot() itself.
      View rootView = inflater.inflate(R.layout.activity_login_pin, null, false);
      int id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView != null) {
         id = R.id.backButton;
         Button backButton = ViewBindings.findChildViewById(rootView, id);
         if (backButton != null) {
            return new ActivityLoginPinBinding((LinearLayout)rootView, pinView, backButton);
         }
      }
      // Reached only after a null lookup; pinView is checked first, so if both views are absent
      // the message names pinView.
      String message = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(message));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
