/*
 * Inflates the general web view layout with no parent and binds its toolbar and WebView under a
 * LinearLayout root. inflate also requires a CircularProgressBar with id webview_progress to be
 * present.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;

public final class ActivityWebviewBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final AppToolbar toolbar;
   public final WebView webView;

   public ActivityWebviewBinding(LinearLayout rootView, AppToolbar toolbar, WebView webView) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.webView = webView;
   }

   /**
    * Checks run toolbar, then webView, then webview_progress. The first one that comes back null
    * decides the id named in the exception.
    */
   public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
      View rootView = inflater.inflate(R.layout.activity_webview, null, false);
      int id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar != null) {
         id = R.id.webView;
         WebView webView = ViewBindings.findChildViewById(rootView, id);
         if (webView != null) {
            id = R.id.webview_progress;
            CircularProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
            if (webviewProgress != null) {
               // Built only after all three lookups succeed. The binding's fields hold the toolbar
               // and the WebView.
               return new ActivityWebviewBinding((LinearLayout)rootView, toolbar, webView);
            }
         }
      }

      // getResourceName on the id last assigned yields the package:id/entry name of the missing
      // view.
      String message = rootView.getResources().getResourceName(id);
      message = "Missing required view with ID: ".concat(message);
      throw new NullPointerException(message);
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
