/*
 * Builds the help centre fragment view against a parent, attaches it only on request, then
 * requires both child views before returning a binding.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the root, the MaterialCardView and the contact button of the help centre screen. getRoot
 * returns the root.
 */
public final class FragmentHelpcenterBinding implements ViewBinding {
   public final MaterialCardView card;
   public final AppCompatTextView btnContactOfficer;
   public final ConstraintLayout rootView;

   public FragmentHelpcenterBinding(ConstraintLayout rootView, MaterialCardView card,
         AppCompatTextView btnContactOfficer) {
      this.rootView = rootView;
      this.card = card;
      this.btnContactOfficer = btnContactOfficer;
   }

   /**
    * Inflating against parent with attachToRoot false lets parent supply layout params without
    * attaching, and attachToParent then decides whether addView runs. parent may be null only when
    * attachToParent is false, since addView is called on it.
    */
   public static FragmentHelpcenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      View rootView = inflater.inflate(R.layout.fragment_helpcenter, parent, false);
      if (attachToParent) {
         parent.addView(rootView);
      }
      // card is looked up before btnContactOfficer. id tracks whichever was tried last, so the
      // exception names the first one missing.
      int id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card != null) {
         id = R.id.btnContactOfficer;
         AppCompatTextView btnContactOfficer = ViewBindings.findChildViewById(rootView, id);
         if (btnContactOfficer != null) {
            return new FragmentHelpcenterBinding((ConstraintLayout)rootView, card, btnContactOfficer);
         }
      }

      // Example: a layout with the card but no btnContactOfficer reaches here with id equal to
      // R.id.btnContactOfficer.
      String message = rootView.getResources().getResourceName(id);
      message = "Missing required view with ID: ".concat(message);
      throw new NullPointerException(message);
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
