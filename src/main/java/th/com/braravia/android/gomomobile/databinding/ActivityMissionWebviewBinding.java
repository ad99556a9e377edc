/*
 * Inflates the mission web view layout with no parent and binds its WebView under a
 * ConstraintLayout root.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

public final class ActivityMissionWebviewBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final WebView webView;

   public ActivityMissionWebviewBinding(ConstraintLayout rootView, WebView webView) {
      this.rootView = rootView;
      this.webView = webView;
   }

   /**
    * Succeeds only when R.id.webView is found below the root. The root cast throws
    * ClassCastException if the layout root is not a ConstraintLayout.
    */
   public static ActivityMissionWebviewBinding inflate(LayoutInflater inflater) {
      View rootView = inflater.inflate(R.layout.activity_mission_webview, null, false);
      int id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView != null) {
         return new ActivityMissionWebviewBinding((ConstraintLayout)rootView, webView);
      }
      // Only path for a missing WebView: the resource name of R.id.webView goes into the
      // NullPointerException message.
      String message = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(message));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
