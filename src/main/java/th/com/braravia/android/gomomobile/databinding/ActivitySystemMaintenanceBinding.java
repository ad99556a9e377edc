/*
 * Inflates the system maintenance layout with no parent and binds the btnClose CardView, failing
 * if the layout lacks it.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the root and the close card of the maintenance screen. getRoot returns the root.
 */
public final class ActivitySystemMaintenanceBinding implements ViewBinding {
   public final CardView btnClose;
   public final ConstraintLayout rootView;

   /**
    * Takes the root first and the card second, and inflate passes them in that order.
    */
   public ActivitySystemMaintenanceBinding(ConstraintLayout rootView, CardView btnClose) {
      this.rootView = rootView;
      this.btnClose = btnClose;
   }

   /**
    * btnClose is the only required child. With it present, the root is cast to ConstraintLayout
    * and wrapped; otherwise no binding is returned.
    */
   public static ActivitySystemMaintenanceBinding inflate(LayoutInflater inflater) {
      View rootView = inflater.inflate(R.layout.activity_system_maintenance, null, false);
      int id = R.id.btnClose;
      CardView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose != null) {
         return new ActivitySystemMaintenanceBinding((ConstraintLayout)rootView, btnClose);
      }

      // The thrown NullPointerException names btnClose through its full resource name, in
      // package:id/entry form.
      String message = rootView.getResources().getResourceName(id);
      message = "Missing required view with ID: ".concat(message);
      throw new NullPointerException(message);
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
