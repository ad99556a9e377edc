package th.com.braravia.android.gomomobile.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and the card of the maintenance screen. getRoot returns the root.
 */
public final class ActivitySystemMaintenanceBinding implements ViewBinding {
   public final CardView card;
   public final ConstraintLayout rootView;

   public ActivitySystemMaintenanceBinding(ConstraintLayout rootView, CardView card) {
      this.rootView = rootView;
      this.card = card;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
