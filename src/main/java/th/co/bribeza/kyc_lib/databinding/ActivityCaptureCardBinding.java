/*
 * Ties the activity_capture_card layout to eighteen typed view fields plus its root. inflate
 * builds the layout and hands the root to bind. bind looks up each view by id and stops at the
 * first one it cannot find. Only when all lookups succeed does it call the constructor, so every
 * field is non-null for the life of the binding.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.co.bribeza.kyc_lib.detect_square.view.DrawRectangleDetecter;

/**
 * Holds typed references to the views of activity_capture_card.
 */
public final class ActivityCaptureCardBinding implements ViewBinding {
  /**
   * The layout root. bind casts the view it is given to FrameLayout, so a layout with another root
   * type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The field order here differs from the constructor, which takes capturedImage before
   * constraintLayoutFrame; direct callers must follow the parameter order.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutFrame;

  @NonNull
  public final AppCompatImageView capturedImage;

  @NonNull
  public final AppCompatImageView frameIDCard;

  @NonNull
  public final AppCompatImageView frameIDCardPictureBottom;

  @NonNull
  public final AppCompatImageView frameIDCardPictureTop;

  @NonNull
  public final AppCompatImageView framePassport;

  @NonNull
  public final VideoView guidingVideoView;

  @NonNull
  public final FrameLayout progressBackground;

  @NonNull
  public final FrameLayout progressBackgroundVideo;

  @NonNull
  public final AppCompatTextView reCaptureTextView;

  /**
   * The lookup result is cast on assignment, so a view of another class at this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final DrawRectangleDetecter rectangleDetectView;

  @NonNull
  public final RelativeLayout showImageRelativeLayout;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatImageView takepictureImageView;

  @NonNull
  public final AppCompatTextView textViewTimer;

  @NonNull
  public final TextureView textureViewCamera;

  @NonNull
  public final AppCompatTextView useImageTextView;

  @NonNull
  public final RelativeLayout videoRelativeLayout;

  /**
   * Stores the views as given, without checking them; bind is the path that makes sure each one is
   * present.
   */
  public ActivityCaptureCardBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView capturedImage, @NonNull ConstraintLayout constraintLayoutFrame, @NonNull AppCompatImageView frameIDCard, @NonNull AppCompatImageView frameIDCardPictureBottom, @NonNull AppCompatImageView frameIDCardPictureTop, @NonNull AppCompatImageView framePassport, @NonNull VideoView guidingVideoView, @NonNull FrameLayout progressBackground, @NonNull FrameLayout progressBackgroundVideo, @NonNull AppCompatTextView reCaptureTextView, @NonNull DrawRectangleDetecter rectangleDetectView, @NonNull RelativeLayout showImageRelativeLayout, @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatImageView takepictureImageView, @NonNull AppCompatTextView textViewTimer, @NonNull TextureView textureViewCamera, @NonNull AppCompatTextView useImageTextView, @NonNull RelativeLayout videoRelativeLayout) {
    this.rootView = rootView;
    this.capturedImage = capturedImage;
    this.constraintLayoutFrame = constraintLayoutFrame;
    this.frameIDCard = frameIDCard;
    this.frameIDCardPictureBottom = frameIDCardPictureBottom;
    this.frameIDCardPictureTop = frameIDCardPictureTop;
    this.framePassport = framePassport;
    this.guidingVideoView = guidingVideoView;
    this.progressBackground = progressBackground;
    this.progressBackgroundVideo = progressBackgroundVideo;
    this.reCaptureTextView = reCaptureTextView;
    this.rectangleDetectView = rectangleDetectView;
    this.showImageRelativeLayout = showImageRelativeLayout;
    this.subtitleTextView = subtitleTextView;
    this.takepictureImageView = takepictureImageView;
    this.textViewTimer = textViewTimer;
    this.textureViewCamera = textureViewCamera;
    this.useImageTextView = useImageTextView;
    this.videoRelativeLayout = videoRelativeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityCaptureCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes become LayoutParams
    // only once something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater even when the root is not attached, so the root's layout_
    // attributes become LayoutParams that match that parent; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_capture_card, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // A labelled block: any break skips the constructor call and lands on the throw below.
    missingId: {
      id = R.id.capturedImage;
      // findChildViewById searches the views below the root and returns null when none of them has
      // this id.
      AppCompatImageView capturedImage = ViewBindings.findChildViewById(rootView, id);
      if (capturedImage == null) {
        break missingId;
      }

      id = R.id.constraintLayoutFrame;
      ConstraintLayout constraintLayoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFrame == null) {
        break missingId;
      }

      id = R.id.frameIDCard;
      AppCompatImageView frameIDCard = ViewBindings.findChildViewById(rootView, id);
      if (frameIDCard == null) {
        break missingId;
      }

      id = R.id.frameIDCardPictureBottom;
      AppCompatImageView frameIDCardPictureBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameIDCardPictureBottom == null) {
        break missingId;
      }

      id = R.id.frameIDCardPictureTop;
      AppCompatImageView frameIDCardPictureTop = ViewBindings.findChildViewById(rootView, id);
      if (frameIDCardPictureTop == null) {
        break missingId;
      }

      id = R.id.framePassport;
      AppCompatImageView framePassport = ViewBindings.findChildViewById(rootView, id);
      if (framePassport == null) {
        break missingId;
      }

      id = R.id.guidingVideoView;
      VideoView guidingVideoView = ViewBindings.findChildViewById(rootView, id);
      if (guidingVideoView == null) {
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

      id = R.id.reCaptureTextView;
      AppCompatTextView reCaptureTextView = ViewBindings.findChildViewById(rootView, id);
      if (reCaptureTextView == null) {
        break missingId;
      }

      id = R.id.rectangleDetectView;
      DrawRectangleDetecter rectangleDetectView = ViewBindings.findChildViewById(rootView, id);
      if (rectangleDetectView == null) {
        break missingId;
      }

      id = R.id.showImageRelativeLayout;
      RelativeLayout showImageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (showImageRelativeLayout == null) {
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

      id = R.id.textViewTimer;
      AppCompatTextView textViewTimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimer == null) {
        break missingId;
      }

      id = R.id.textureViewCamera;
      TextureView textureViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (textureViewCamera == null) {
        break missingId;
      }

      id = R.id.useImageTextView;
      AppCompatTextView useImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (useImageTextView == null) {
        break missingId;
      }

      id = R.id.videoRelativeLayout;
      RelativeLayout videoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoRelativeLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded; the arguments follow the
      // constructor's order.
      return new ActivityCaptureCardBinding((FrameLayout) rootView, capturedImage, constraintLayoutFrame, frameIDCard, frameIDCardPictureBottom, frameIDCardPictureTop, framePassport, guidingVideoView, progressBackground, progressBackgroundVideo, reCaptureTextView, rectangleDetectView, showImageRelativeLayout, subtitleTextView, takepictureImageView, textViewTimer, textureViewCamera, useImageTextView, videoRelativeLayout);
    }
    // Example: if the timer text is absent, the block breaks with id set to R.id.textViewTimer,
    // and getResourceName turns it into a full resource name ending in id/textViewTimer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops one of these ids fails at the first bind, with the id's name in the
    // message, rather than later when the view is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
