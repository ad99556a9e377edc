package th.com.braravia.android.gomomobile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the root and the MaterialCardView of the help centre screen. getRoot returns the root.
 */
public final class FragmentHelpcenterBinding implements ViewBinding {
   public final MaterialCardView card;
   public final ConstraintLayout rootView;

   public FragmentHelpcenterBinding(ConstraintLayout rootView, MaterialCardView card) {
      this.rootView = rootView;
      this.card = card;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
