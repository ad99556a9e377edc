/*
 * Inflates the purchase history layout without a parent and binds its RecyclerView, throwing if
 * the layout lacks it.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the root and the purchase history list. getRoot returns the root.
 */
public final class ActivityHistoryPurchaseBinding implements ViewBinding {
   public final RecyclerView recyclerHistoryPurchase;
   public final ConstraintLayout rootView;

   public ActivityHistoryPurchaseBinding(ConstraintLayout rootView, RecyclerView recyclerHistoryPurchase) {
      this.rootView = rootView;
      this.recyclerHistoryPurchase = recyclerHistoryPurchase;
   }

   /**
    * The root is inflated with a null parent and is not attached, so it carries no parent layout
    * params. The cast needs a ConstraintLayout root or throws ClassCastException.
    */
   public static ActivityHistoryPurchaseBinding inflate(LayoutInflater inflater) {
      View rootView = inflater.inflate(R.layout.activity_history_purchase, null, false);
      int id = R.id.recyclerHistoryPurchase;
      RecyclerView recyclerHistoryPurchase = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistoryPurchase != null) {
         return new ActivityHistoryPurchaseBinding((ConstraintLayout)rootView, recyclerHistoryPurchase);
      }

      // Only reached when recyclerHistoryPurchase is missing. The message carries the resource
      // name of that id, in package:id/entry form.
      String message = rootView.getResources().getResourceName(id);
      message = "Missing required view with ID: ".concat(message);
      throw new NullPointerException(message);
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
