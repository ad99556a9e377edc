package th.com.braravia.android.gomomobile.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and the WebView of the mission screen.
 */
public final class ActivityMissionWebviewBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final WebView webView;

   public ActivityMissionWebviewBinding(ConstraintLayout rootView, WebView webView) {
      this.rootView = rootView;
      this.webView = webView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
