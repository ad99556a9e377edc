/*
 * View binding for the selfie liveness screen. Its RelativeLayout root holds a camera PreviewView,
 * a VideoView, image views, text views, a progress background and a nested face-frame binding.
 * inflate builds the layout and passes it to bind, which looks up eighteen ids in a fixed order.
 * The binding is built only if every id is found; the first absent id ends the walk with a
 * NullPointerException that names it. Several of the views looked up must exist but are not kept.
 * The nested face frame is bound by ActivityKycFaceFrameBinding.bind, which applies its own
 * checks.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.bribeza.kyc_lib.wedget.AlwaysSpinningView;
import th.co.bribeza.kyc_lib.wedget.AppTextView;
import th.co.braravia.android.GOMOThailand.R;

public final class ActivitySelfieAinuLivenessBinding implements ViewBinding {
    /**
     * Bound from the view with id activityKycFaceFrame, so its root is that child and not this
     * binding's root.
     */
    public final ActivityKycFaceFrameBinding activityKycFaceFrame;
    /**
     * Besides the root, the binding keeps eleven views, in the same order as the constructor's
     * parameters.
     */
    public final AppCompatImageView emijiImage;
    public final VideoView humanVideoView;
    public final AppCompatImageView maskPreview;
    public final AppTextView prepareTextView;
    public final PreviewView previewView;
    public final RelativeLayout progressBackground;
    public final AppTextView subtitleTextView;
    public final AppCompatImageView takePictureImageView;
    public final AppTextView textStatus;
    public final AppTextView tvCountKYC;
    /**
     * The root passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    public final RelativeLayout rootView;

    /**
     * Stores the given views without checking them; only bind guarantees that none of them is
     * null.
     */
    public ActivitySelfieAinuLivenessBinding(RelativeLayout rootView2, ActivityKycFaceFrameBinding activityKycFaceFrame2, AppCompatImageView emijiImage2, VideoView humanVideoView2, AppCompatImageView maskPreview2, AppTextView prepareTextView2, PreviewView previewView2, RelativeLayout progressBackground2, AppTextView subtitleTextView2, AppCompatImageView takePictureImageView2, AppTextView textStatus2, AppTextView tvCountKYC2) {
        this.rootView = rootView2;
        this.activityKycFaceFrame = activityKycFaceFrame2;
        this.emijiImage = emijiImage2;
        this.humanVideoView = humanVideoView2;
        this.maskPreview = maskPreview2;
        this.prepareTextView = prepareTextView2;
        this.previewView = previewView2;
        this.progressBackground = progressBackground2;
        this.subtitleTextView = subtitleTextView2;
        this.takePictureImageView = takePictureImageView2;
        this.textStatus = textStatus2;
        this.tvCountKYC = tvCountKYC2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivitySelfieAinuLivenessBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller must add
        // getRoot() to a window or parent itself, for example with setContentView. Without a
        // parent, the root's own layout_ attributes are not turned into layout params.
        return bind(inflater.inflate(R.layout.activity_selfie_ainu_liveness, null, false));
    }

    public static ActivitySelfieAinuLivenessBinding bind(View rootView2) {
        // i tracks the id being looked up so that the final throw can name the first view that was
        // not found.
        int i = R.id.activityKycFaceFrame;
        View findViewById = ViewBindings.findChildViewById(rootView2, R.id.activityKycFaceFrame);
        // When activityKycFaceFrame is absent, nothing else is checked and i still holds its id.
        if (findViewById != null) {
            // If the nested layout lacks any of its fourteen required views, this call throws its
            // own NullPointerException naming that inner id, before any later lookup here runs.
            ActivityKycFaceFrameBinding bind = ActivityKycFaceFrameBinding.bind(findViewById);
            i = R.id.emijiImage;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.emijiImage);
            if (appCompatImageView != null) {
                // The guideline, both loading spinners, mainView, previewImageView,
                // progressBackground_video and video_RelativeLayout are looked up and must exist,
                // but the binding stores none of them.
                i = R.id.guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView2, R.id.guideline);
                if (guideline != null) {
                    i = R.id.human_videoView;
                    VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView2, R.id.human_videoView);
                    if (videoView != null) {
                        i = R.id.loadingProgressBar;
                        AlwaysSpinningView alwaysSpinningView = (AlwaysSpinningView) ViewBindings.findChildViewById(rootView2, R.id.loadingProgressBar);
                        if (alwaysSpinningView != null) {
                            i = R.id.loadingProgressBarVideo;
                            AlwaysSpinningView alwaysSpinningView2 = (AlwaysSpinningView) ViewBindings.findChildViewById(rootView2, R.id.loadingProgressBarVideo);
                            if (alwaysSpinningView2 != null) {
                                i = R.id.mainView;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.mainView);
                                if (constraintLayout != null) {
                                    i = R.id.maskPreview;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.maskPreview);
                                    if (appCompatImageView2 != null) {
                                        i = R.id.prepareTextView;
                                        AppTextView appTextView = (AppTextView) ViewBindings.findChildViewById(rootView2, R.id.prepareTextView);
                                        if (appTextView != null) {
                                            i = R.id.previewImageView;
                                            AppCompatImageView previewImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.previewImageView);
                                            if (previewImageView != null) {
                                                i = R.id.previewView;
                                                // Each lookup casts to a fixed class, so a view of
                                                // another type under the id fails with
                                                // ClassCastException rather than the missing-view
                                                // error.
                                                PreviewView previewView2 = (PreviewView) ViewBindings.findChildViewById(rootView2, R.id.previewView);
                                                if (previewView2 != null) {
                                                    i = R.id.progressBackground;
                                                    RelativeLayout progressBackground2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.progressBackground);
                                                    if (progressBackground2 != null) {
                                                        i = R.id.progressBackground_video;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.progressBackground_video);
                                                        if (relativeLayout != null) {
                                                            i = R.id.subtitle_TextView;
                                                            AppTextView appTextView2 = (AppTextView) ViewBindings.findChildViewById(rootView2, R.id.subtitle_TextView);
                                                            if (appTextView2 != null) {
                                                                i = R.id.takePictureImageView;
                                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.takePictureImageView);
                                                                if (appCompatImageView3 != null) {
                                                                    i = R.id.textStatus;
                                                                    AppTextView appTextView3 = (AppTextView) ViewBindings.findChildViewById(rootView2, R.id.textStatus);
                                                                    if (appTextView3 != null) {
                                                                        i = R.id.tvCountKYC;
                                                                        // tvCountKYC and the other text fields are typed as
                                                                        // the library's AppTextView, so the layout must use
                                                                        // that class under these ids.
                                                                        AppTextView appTextView4 = (AppTextView) ViewBindings.findChildViewById(rootView2, R.id.tvCountKYC);
                                                                        if (appTextView4 != null) {
                                                                            i = R.id.video_RelativeLayout;
                                                                            // This is the last lookup. For example, a layout
                                                                            // lacking only video_RelativeLayout passes all
                                                                            // seventeen earlier checks and then reaches the
                                                                            // throw with i set to R.id.video_RelativeLayout.
                                                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.video_RelativeLayout);
                                                                            if (relativeLayout2 != null) {
                                                                                // The root cast throws ClassCastException if the
                                                                                // layout's root is not a RelativeLayout.
                                                                                return new ActivitySelfieAinuLivenessBinding((RelativeLayout) rootView2, bind, appCompatImageView, videoView, appCompatImageView2, appTextView, previewView2, progressBackground2, appTextView2, appCompatImageView3, appTextView3, appTextView4);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup in this method returned null; getResourceName turns i into
        // the full resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
