package th.com.braravia.android.gomomobile.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and the WebView of the mission fragment.
 */
public final class FragmentMissionBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final WebView webView;

   public FragmentMissionBinding(ConstraintLayout rootView, WebView webView) {
      this.rootView = rootView;
      this.webView = webView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
