package th.com.braravia.android.gomomobile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the layout root. getRoot returns it.
 */
public final class ActivityHistoryPurchaseBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public ActivityHistoryPurchaseBinding(ConstraintLayout rootView, RecyclerView recyclerHistoryPurchase) {
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
