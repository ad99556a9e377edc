/*
 * Binds the mission fragment layout. inflate creates and optionally attaches the view, then hands
 * it to bind, which finds the WebView and wraps the ConstraintLayout root.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

public final class FragmentMissionBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final WebView webView;

   public FragmentMissionBinding(ConstraintLayout rootView, WebView webView) {
      this.rootView = rootView;
      this.webView = webView;
   }

   /**
    * Inflation against parent with attachToRoot false gives the root layout params. addView runs
    * only when attachToParent is true, so parent must then be non-null.
    */
   public static FragmentMissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_mission, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Works on any already inflated view too. It throws NullPointerException when R.id.webView is
    * not found under rootView, and ClassCastException when rootView is not a ConstraintLayout.
    */
   public static FragmentMissionBinding bind(View rootView) {
      int id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView != null) {
         return new FragmentMissionBinding((ConstraintLayout)rootView, webView);
      }
      String message = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(message));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
