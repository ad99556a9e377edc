/*
 * Ties the activity_capture_id_card_back layout to twenty-two typed view fields plus its root.
 * inflate builds the layout with no parent and passes the root to bind. bind looks up each view by
 * id, in the order the constructor takes them. It either builds the binding with all of them or
 * throws, naming the first id it could not find. There is no overload that takes a parent, so the
 * caller must place the root itself.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.co.bribeza.kyc_lib.detect_square.view.DrawRectangleDetecter;

/**
 * Binding of activity_capture_id_card_back: camera preview with the scan frame, the captured
 * photo with retake and confirm, the guide video, and the processing and loading overlays.
 */
public final class ActivityCaptureIdCardBackBinding implements ViewBinding {
   public final FrameLayout rootView;
   public final TextView titleText;
   public final TextView statusText;
   public final TextView countdownText;
   public final FrameLayout cameraLayout;
   public final TextureView previewView;
   public final DrawRectangleDetecter rectangleDetectView;
   /**
    * scanFrame, captureFrame and videoOverlay are typed as plain View, so any widget class at
    * those ids binds without a cast error.
    */
   public final View scanFrame;
   public final View captureFrame;
   public final LinearLayout captureControls;
   public final Button captureButton;
   public final Button closeButton;
   public final FrameLayout capturedLayout;
   public final ImageView capturedImage;
   public final Button retakeButton;
   public final Button confirmButton;
   public final FrameLayout videoLayout;
   public final VideoView videoView;
   public final View videoOverlay;
   public final TextView videoCaption;
   /**
    * A separate VideoView from videoView, looked up by its own id.
    */
   public final VideoView guideVideo;
   public final FrameLayout processingLayout;
   public final FrameLayout loadingView;

   /**
    * Every argument is stored as given, without checks; only bind makes sure none is null.
    */
   public ActivityCaptureIdCardBackBinding(FrameLayout rootView, TextView titleText, TextView statusText, TextView countdownText, FrameLayout cameraLayout, TextureView previewView, DrawRectangleDetecter rectangleDetectView, View scanFrame, View captureFrame, LinearLayout captureControls, Button captureButton, Button closeButton, FrameLayout capturedLayout, ImageView capturedImage, Button retakeButton, Button confirmButton, FrameLayout videoLayout, VideoView videoView, View videoOverlay, TextView videoCaption, VideoView guideVideo, FrameLayout processingLayout, FrameLayout loadingView) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.statusText = statusText;
      this.countdownText = countdownText;
      this.cameraLayout = cameraLayout;
      this.previewView = previewView;
      this.rectangleDetectView = rectangleDetectView;
      this.scanFrame = scanFrame;
      this.captureFrame = captureFrame;
      this.captureControls = captureControls;
      this.captureButton = captureButton;
      this.closeButton = closeButton;
      this.capturedLayout = capturedLayout;
      this.capturedImage = capturedImage;
      this.retakeButton = retakeButton;
      this.confirmButton = confirmButton;
      this.videoLayout = videoLayout;
      this.videoView = videoView;
      this.videoOverlay = videoOverlay;
      this.videoCaption = videoCaption;
      this.guideVideo = guideVideo;
      this.processingLayout = processingLayout;
      this.loadingView = loadingView;
   }

   public static ActivityCaptureIdCardBackBinding inflate(LayoutInflater inflater) {
      // With a null root the inflater makes no LayoutParams from the root's layout_ attributes,
      // and the view is not attached anywhere.
      View rootView = inflater.inflate(R.layout.activity_capture_id_card_back, null, false);
      return bind(rootView);
   }

   public static ActivityCaptureIdCardBackBinding bind(View rootView) {
      // Starts at 0, but the first statement in the block sets it before any break can happen, so
      // the message never uses 0.
      int id = 0;
      // Each failed lookup breaks out of this block, past the return, to the throw; the lookups
      // run in the constructor's parameter order.
      missingId: {
         id = R.id.titleText;
         // The search covers only views below the root, so the root's own id cannot match. A view
         // of an unrelated class at this id fails with ClassCastException on assignment.
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }
         id = R.id.statusText;
         TextView statusText = ViewBindings.findChildViewById(rootView, id);
         if (statusText == null) {
            break missingId;
         }
         id = R.id.countdownText;
         TextView countdownText = ViewBindings.findChildViewById(rootView, id);
         if (countdownText == null) {
            break missingId;
         }
         id = R.id.cameraLayout;
         FrameLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
         if (cameraLayout == null) {
            break missingId;
         }
         id = R.id.previewView;
         TextureView previewView = ViewBindings.findChildViewById(rootView, id);
         if (previewView == null) {
            break missingId;
         }
         id = R.id.rectangleDetectView;
         DrawRectangleDetecter rectangleDetectView = ViewBindings.findChildViewById(rootView, id);
         if (rectangleDetectView == null) {
            break missingId;
         }
         id = R.id.scanFrame;
         View scanFrame = ViewBindings.findChildViewById(rootView, id);
         if (scanFrame == null) {
            break missingId;
         }
         id = R.id.captureFrame;
         View captureFrame = ViewBindings.findChildViewById(rootView, id);
         if (captureFrame == null) {
            break missingId;
         }
         id = R.id.captureControls;
         LinearLayout captureControls = ViewBindings.findChildViewById(rootView, id);
         if (captureControls == null) {
            break missingId;
         }
         id = R.id.captureButton;
         // Looked up as Button, so a plain TextView at this id fails the assignment.
         Button captureButton = ViewBindings.findChildViewById(rootView, id);
         if (captureButton == null) {
            break missingId;
         }
         id = R.id.closeButton;
         Button closeButton = ViewBindings.findChildViewById(rootView, id);
         if (closeButton == null) {
            break missingId;
         }
         id = R.id.capturedLayout;
         FrameLayout capturedLayout = ViewBindings.findChildViewById(rootView, id);
         if (capturedLayout == null) {
            break missingId;
         }
         id = R.id.capturedImage;
         ImageView capturedImage = ViewBindings.findChildViewById(rootView, id);
         if (capturedImage == null) {
            break missingId;
         }
         id = R.id.retakeButton;
         Button retakeButton = ViewBindings.findChildViewById(rootView, id);
         if (retakeButton == null) {
            break missingId;
         }
         id = R.id.confirmButton;
         Button confirmButton = ViewBindings.findChildViewById(rootView, id);
         if (confirmButton == null) {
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
         id = R.id.videoOverlay;
         View videoOverlay = ViewBindings.findChildViewById(rootView, id);
         if (videoOverlay == null) {
            break missingId;
         }
         id = R.id.videoCaption;
         TextView videoCaption = ViewBindings.findChildViewById(rootView, id);
         if (videoCaption == null) {
            break missingId;
         }
         id = R.id.guideVideo;
         VideoView guideVideo = ViewBindings.findChildViewById(rootView, id);
         if (guideVideo == null) {
            break missingId;
         }
         id = R.id.processingLayout;
         FrameLayout processingLayout = ViewBindings.findChildViewById(rootView, id);
         if (processingLayout == null) {
            break missingId;
         }
         id = R.id.loadingView;
         FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
         if (loadingView == null) {
            break missingId;
         }
         // Reached only after all twenty-two lookups have found a view; the cast of the root
         // happens here, last.
         return new ActivityCaptureIdCardBackBinding((FrameLayout) rootView, titleText, statusText, countdownText, cameraLayout, previewView, rectangleDetectView, scanFrame, captureFrame, captureControls, captureButton, closeButton, capturedLayout, capturedImage, retakeButton, confirmButton, videoLayout, videoView, videoOverlay, videoCaption, guideVideo, processingLayout, loadingView);
      }
      // Example: if confirmButton is absent, id holds R.id.confirmButton at the break, and the
      // message carries that id's full resource name.
      String message = rootView.getResources().getResourceName(id);
      // Raised at the first bind, so a changed layout fails at once rather than through a null
      // field later.
      throw new NullPointerException("Missing required view with ID: ".concat(message));
   }

   @Override
   public final View getRoot() {
      // The same FrameLayout that was handed to bind.
      return this.rootView;
   }
}
