/*
 * Inflates the roaming package profile layout against an optional parent and keeps only its
 * ConstraintLayout root.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import th.co.braravia.android.GOMOThailand.R;

public final class FragmentProfileGuiRoamingPackageBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public FragmentProfileGuiRoamingPackageBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   /**
    * parent is passed to inflate for layout params but is attached only through the later addView.
    * With attachToParent true, a null parent throws NullPointerException there.
    */
   public static FragmentProfileGuiRoamingPackageBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      View rootView = inflater.inflate(R.layout.fragment_profile_gui_roaming_package, parent, false);
      if (attachToParent) {
         parent.addView(rootView);
      }
      // No child is looked up; the cast expects the layout root to be a ConstraintLayout.
      return new FragmentProfileGuiRoamingPackageBinding((ConstraintLayout)rootView);
   }

   /**
    * Returns the root created in inflate.
    */
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
