/*
 * Gives typed access to the nine child views of activity_result_page under a FrameLayout root.
 * inflate creates the hierarchy with no parent and hands it to bind. bind finds every child by ID
 * in a fixed order and builds the binding only when all are present; otherwise it throws
 * NullPointerException naming the first missing ID. bind can also run on a root inflated
 * elsewhere, as long as that root is a FrameLayout containing those children.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Binding of activity_result_page: the finishing video with its status and guide texts, the result
 * view with its button, and the loading overlay.
 */
public final class ActivityResultPageBinding implements ViewBinding {
   /**
    * Root of the hierarchy, returned by getRoot. It is set from the view passed to bind, not found
    * by ID.
    */
   public final FrameLayout rootView;
   public final TextView statusText;
   public final TextView guideText;
   public final FrameLayout videoLayout;
   public final VideoView videoView;
   /**
    * Declared as a plain View, so any widget at this ID satisfies the lookup.
    */
   public final View videoPlaceholder;
   public final LinearLayout resultView;
   public final TextView resultText;
   public final Button retryButton;
   public final FrameLayout loadingView;

   public ActivityResultPageBinding(FrameLayout rootView, TextView statusText, TextView guideText, FrameLayout videoLayout, VideoView videoView, View videoPlaceholder, LinearLayout resultView, TextView resultText, Button retryButton, FrameLayout loadingView) {
      this.rootView = rootView;
      this.statusText = statusText;
      this.guideText = guideText;
      this.videoLayout = videoLayout;
      this.videoView = videoView;
      this.videoPlaceholder = videoPlaceholder;
      this.resultView = resultView;
      this.resultText = resultText;
      this.retryButton = retryButton;
      this.loadingView = loadingView;
   }

   public static ActivityResultPageBinding inflate(LayoutInflater inflater) {
      // Inflated detached: the parent is null and attachToRoot is false. The caller must add
      // getRoot() to a window or container.
      View rootView = inflater.inflate(R.layout.activity_result_page, null, false);
      return bind(rootView);
   }

   public static ActivityResultPageBinding bind(View rootView) {
      int id = 0;
      // Each lookup first stores its ID in id, then breaks out of this block on null. After the
      // block, id therefore holds the ID that failed. The block only ends normally through the
      // return, so the code after it runs only when a view is missing.
      missingId: {
         id = R.id.statusText;
         // Lookup order decides which ID is reported when several views are missing at once.
         TextView statusText = ViewBindings.findChildViewById(rootView, id);
         if (statusText == null) {
            break missingId;
         }
         id = R.id.guideText;
         TextView guideText = ViewBindings.findChildViewById(rootView, id);
         if (guideText == null) {
            break missingId;
         }
         id = R.id.videoLayout;
         FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
         if (videoLayout == null) {
            break missingId;
         }
         id = R.id.videoView;
         VideoView videoView = ViewBindings.findChildViewById(rootView, id);
         if (videoView == null) {
            break missingId;
         }
         id = R.id.videoPlaceholder;
         View videoPlaceholder = ViewBindings.findChildViewById(rootView, id);
         if (videoPlaceholder == null) {
            break missingId;
         }
         id = R.id.resultView;
         LinearLayout resultView = ViewBindings.findChildViewById(rootView, id);
         if (resultView == null) {
            break missingId;
         }
         id = R.id.resultText;
         TextView resultText = ViewBindings.findChildViewById(rootView, id);
         if (resultText == null) {
            break missingId;
         }
         id = R.id.retryButton;
         Button retryButton = ViewBindings.findChildViewById(rootView, id);
         if (retryButton == null) {
            break missingId;
         }
         id = R.id.loadingView;
         FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
         if (loadingView == null) {
            break missingId;
         }
         // All nine children were found. The root is cast to FrameLayout, which throws
         // ClassCastException if a different root type was passed in.
         return new ActivityResultPageBinding((FrameLayout) rootView, statusText, guideText, videoLayout, videoView, videoPlaceholder, resultView, resultText, retryButton, loadingView);
      }
      // getResourceName gives the package:id/entry form. For example, if resultView is absent the
      // message ends in id/resultView, and resultText, retryButton and loadingView are never
      // looked up.
      String message = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(message));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
