/*
 * Binds activity_selfie_face. Its FrameLayout root holds a camera preview and a graphic overlay, a
 * VideoView with a RelativeLayout, two progress FrameLayouts, image and text views, and an
 * included frame layout that has its own binding. bind resolves these fourteen children in a fixed
 * order and throws NullPointerException naming the first missing ID. The inflate overloads create
 * the hierarchy and delegate to bind. The nested frame binding is built inside bind, so its own
 * lookups run before the rest of this layout is checked.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.co.bribeza.kyc_lib.humanity_check.camera_control.CameraSourcePreview;
import th.co.bribeza.kyc_lib.humanity_check.camera_control.GraphicOverlay;

/**
 * Holds typed references to the views of activity_selfie_face.
 */
public final class ActivitySelfieFaceBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot and set from the view given to bind.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Binding of an included layout. KycSelfieFaceFrameBinding.bind creates it from the view found
   * under activityKycFaceFrame, and this field holds that binding, not the view itself.
   */
  @NonNull
  public final KycSelfieFaceFrameBinding activityKycFaceFrame;

  @NonNull
  public final AppCompatImageView emijiImage;

  /**
   * GraphicOverlay and CameraSourcePreview are custom views. A view of another type at these IDs
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final GraphicOverlay faceOverlay;

  @NonNull
  public final CameraSourcePreview facePreview;

  /**
   * The video view and its RelativeLayout container are separate required children, each found by
   * its own ID.
   */
  @NonNull
  public final VideoView humanVideoView;

  @NonNull
  public final AppCompatTextView prepareTextView;

  @NonNull
  public final FrameLayout progressBackground;

  @NonNull
  public final FrameLayout progressBackgroundVideo;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatImageView takepictureImageView;

  @NonNull
  public final AppCompatTextView textStatus;

  @NonNull
  public final AppCompatTextView tvCountKYC;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final RelativeLayout videoRelativeLayout;

  public ActivitySelfieFaceBinding(@NonNull FrameLayout rootView, @NonNull KycSelfieFaceFrameBinding activityKycFaceFrame, @NonNull AppCompatImageView emijiImage, @NonNull GraphicOverlay faceOverlay, @NonNull CameraSourcePreview facePreview, @NonNull VideoView humanVideoView, @NonNull AppCompatTextView prepareTextView, @NonNull FrameLayout progressBackground, @NonNull FrameLayout progressBackgroundVideo, @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatImageView takepictureImageView, @NonNull AppCompatTextView textStatus, @NonNull AppCompatTextView tvCountKYC, @NonNull AppCompatTextView tvTimer, @NonNull RelativeLayout videoRelativeLayout) {
    this.rootView = rootView;
    this.activityKycFaceFrame = activityKycFaceFrame;
    this.emijiImage = emijiImage;
    this.faceOverlay = faceOverlay;
    this.facePreview = facePreview;
    this.humanVideoView = humanVideoView;
    this.prepareTextView = prepareTextView;
    this.progressBackground = progressBackground;
    this.progressBackgroundVideo = progressBackgroundVideo;
    this.subtitleTextView = subtitleTextView;
    this.takepictureImageView = takepictureImageView;
    this.textStatus = textStatus;
    this.tvCountKYC = tvCountKYC;
    this.tvTimer = tvTimer;
    this.videoRelativeLayout = videoRelativeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfieFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent. The caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfieFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.activity_selfie_face, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfieFaceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before looking it up, so breaking out leaves id naming the failed
    // view. Full success leaves only through the return.
    missingId: {
      id = R.id.activityKycFaceFrame;
      // Found as a plain View because only the included layout's container is needed here. Its
      // children are resolved by the nested bind.
      View activityKycFaceFrameView = ViewBindings.findChildViewById(rootView, id);
      if (activityKycFaceFrameView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method before any later
      // lookup here runs.
      KycSelfieFaceFrameBinding activityKycFaceFrame = KycSelfieFaceFrameBinding.bind(activityKycFaceFrameView);

      id = R.id.emijiImage;
      AppCompatImageView emijiImage = ViewBindings.findChildViewById(rootView, id);
      if (emijiImage == null) {
        break missingId;
      }

      // From here on, each remaining child is checked in the order it is passed to the
      // constructor.
      id = R.id.faceOverlay;
      GraphicOverlay faceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (faceOverlay == null) {
        break missingId;
      }

      id = R.id.facePreview;
      CameraSourcePreview facePreview = ViewBindings.findChildViewById(rootView, id);
      if (facePreview == null) {
        break missingId;
      }

      id = R.id.humanVideoView;
      VideoView humanVideoView = ViewBindings.findChildViewById(rootView, id);
      if (humanVideoView == null) {
        break missingId;
      }

      id = R.id.prepareTextView;
      AppCompatTextView prepareTextView = ViewBindings.findChildViewById(rootView, id);
      if (prepareTextView == null) {
        break missingId;
      }

      id = R.id.progressBackground;
      FrameLayout progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.progressBackgroundVideo;
      FrameLayout progressBackgroundVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBackgroundVideo == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.takepictureImageView;
      AppCompatImageView takepictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (takepictureImageView == null) {
        break missingId;
      }

      id = R.id.textStatus;
      AppCompatTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.tvCountKYC;
      AppCompatTextView tvCountKYC = ViewBindings.findChildViewById(rootView, id);
      if (tvCountKYC == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.videoRelativeLayout;
      RelativeLayout videoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoRelativeLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root cast throws ClassCastException
      // if it is not a FrameLayout.
      return new ActivitySelfieFaceBinding((FrameLayout) rootView, activityKycFaceFrame, emijiImage, faceOverlay, facePreview, humanVideoView, prepareTextView, progressBackground, progressBackgroundVideo, subtitleTextView, takepictureImageView, textStatus, tvCountKYC, tvTimer, videoRelativeLayout);
    }
    // For example, if tvTimer is missing the message ends in id/tvTimer, and videoRelativeLayout
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
