/*
 * Inflates the help chat layout with no parent and binds its toolbar and WebView, failing fast if
 * either is absent.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds the root, the toolbar and the WebView of the help chat screen.
 */
public final class ActivityHelpChatWebViewBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final AppToolbar toolbar;
   public final WebView webView;

   public ActivityHelpChatWebViewBinding(LinearLayout rootView, AppToolbar toolbar, WebView webView) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.webView = webView;
   }

   /**
    * Lookups run toolbar first, then webView. id holds the id last tried, so the thrown message
    * names the first missing view.
    */
   public static ActivityHelpChatWebViewBinding inflate(LayoutInflater inflater) {
      View rootView = inflater.inflate(R.layout.activity_help_chat_web_view, null, false);
      int id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar != null) {
         id = R.id.webView;
         WebView webView = ViewBindings.findChildViewById(rootView, id);
         if (webView != null) {
            // The cast expects the layout root to be a LinearLayout. Any other root type throws
            // ClassCastException.
            return new ActivityHelpChatWebViewBinding((LinearLayout)rootView, toolbar, webView);
         }
      }
      // Reached if either lookup returned null. getResourceName gives the package:id/entry form of
      // that id.
      String message = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(message));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
