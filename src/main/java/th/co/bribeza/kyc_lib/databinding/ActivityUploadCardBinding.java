/*
 * Binds activity_upload_card: a FrameLayout root with two ImageViews, six Buttons, a status
 * TextView and a progress FrameLayout. bind checks the ten children one by one with nested null
 * tests and builds the binding only when the innermost test passes. Any miss falls through to a
 * NullPointerException naming the ID tried last. inflate creates a detached hierarchy and
 * delegates to bind.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Binding of activity_upload_card: the two picked images, their buttons, the card status and the
 * progress overlay.
 */
public final class ActivityUploadCardBinding implements ViewBinding {
   /**
    * Root of the hierarchy, set from the view given to bind and returned by getRoot.
    */
   public final FrameLayout rootView;
   public final Button closeButton;
   public final ImageView cardImage;
   public final Button pickCardButton;
   public final TextView cardStatusText;
   public final ImageView selfieImage;
   public final Button pickSelfieButton;
   /**
    * The upload, retry and next buttons are three separate required children, each found by its
    * own ID.
    */
   public final Button uploadButton;
   public final Button retryButton;
   public final Button nextButton;
   public final FrameLayout progressLayout;

   public ActivityUploadCardBinding(FrameLayout rootView, Button closeButton, ImageView cardImage, Button pickCardButton,
         TextView cardStatusText, ImageView selfieImage, Button pickSelfieButton, Button uploadButton, Button retryButton,
         Button nextButton, FrameLayout progressLayout) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.cardImage = cardImage;
      this.pickCardButton = pickCardButton;
      this.cardStatusText = cardStatusText;
      this.selfieImage = selfieImage;
      this.pickSelfieButton = pickSelfieButton;
      this.uploadButton = uploadButton;
      this.retryButton = retryButton;
      this.nextButton = nextButton;
      this.progressLayout = progressLayout;
   }

   public static ActivityUploadCardBinding inflate(LayoutInflater inflater) {
      // The parent is null and attachToRoot is false, so the root is in no view tree until the
      // caller adds it.
      View rootView = inflater.inflate(R.layout.activity_upload_card, null, false);
      return bind(rootView);
   }

   public static ActivityUploadCardBinding bind(View rootView) {
      // id is updated before each lookup. On a miss it still holds that ID when control falls out
      // of the nested ifs.
      int id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton != null) {
         id = R.id.cardImage;
         ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
         if (cardImage != null) {
            id = R.id.pickCardButton;
            Button pickCardButton = ViewBindings.findChildViewById(rootView, id);
            if (pickCardButton != null) {
               id = R.id.cardStatusText;
               TextView cardStatusText = ViewBindings.findChildViewById(rootView, id);
               if (cardStatusText != null) {
                  id = R.id.selfieImage;
                  ImageView selfieImage = ViewBindings.findChildViewById(rootView, id);
                  if (selfieImage != null) {
                     id = R.id.pickSelfieButton;
                     Button pickSelfieButton = ViewBindings.findChildViewById(rootView, id);
                     if (pickSelfieButton != null) {
                        id = R.id.uploadButton;
                        Button uploadButton = ViewBindings.findChildViewById(rootView, id);
                        if (uploadButton != null) {
                           id = R.id.retryButton;
                           Button retryButton = ViewBindings.findChildViewById(rootView, id);
                           if (retryButton != null) {
                              id = R.id.nextButton;
                              Button nextButton = ViewBindings.findChildViewById(rootView, id);
                              if (nextButton != null) {
                                 id = R.id.progressLayout;
                                 FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
                                 if (progressLayout != null) {
                                    // Only the innermost branch returns, so all ten views must be
                                    // present. The root cast throws ClassCastException if the root
                                    // is not a FrameLayout.
                                    return new ActivityUploadCardBinding((FrameLayout) rootView, closeButton, cardImage,
                                          pickCardButton, cardStatusText, selfieImage, pickSelfieButton, uploadButton,
                                          retryButton, nextButton, progressLayout);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Every failed test lands here. For example, a missing uploadButton gives a message ending
      // in id/uploadButton, and retryButton, nextButton and progressLayout are not looked up.
      String message = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(message));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
