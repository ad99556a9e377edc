/*
 * Creates the typed binding for the selfie face-frame layout. The static bind resolves the
 * fourteen views in the order of the fields below. It stops at the first one absent and throws a
 * NullPointerException naming that id. If every view is found, it casts the root to LinearLayout
 * and builds the binding.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * The face frame of the selfie screen, included there as activityKycFaceFrame: the frame, the
 * guide over it, its corner lines and the spaces that centre it.
 */
public final class KycSelfieFaceFrameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView faceFrame;

  @NonNull
  public final AppCompatImageView faceGuide;

  @NonNull
  public final LinearLayout frameContainer;

  /**
   * bind requires all eight line views. A layout that leaves out any one of them fails as a whole
   * rather than producing a partial binding.
   */
  @NonNull
  public final View lineBottomEnd;

  @NonNull
  public final View lineBottomStart;

  @NonNull
  public final View lineEndBottom;

  @NonNull
  public final View lineEndTop;

  @NonNull
  public final View lineStartBottom;

  @NonNull
  public final View lineStartTop;

  @NonNull
  public final View lineTopEnd;

  @NonNull
  public final View lineTopStart;

  /**
   * The two Space views are also required, even though they draw nothing.
   */
  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final Space spaceStart;

  /**
   * The constructor stores the references as given, with no null or type checks. Only bind
   * verifies that the layout actually has every view.
   */
  public KycSelfieFaceFrameBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView faceFrame, @NonNull AppCompatImageView faceGuide, @NonNull LinearLayout frameContainer, @NonNull View lineBottomEnd, @NonNull View lineBottomStart, @NonNull View lineEndBottom, @NonNull View lineEndTop, @NonNull View lineStartBottom, @NonNull View lineStartTop, @NonNull View lineTopEnd, @NonNull View lineTopStart, @NonNull Space spaceEnd, @NonNull Space spaceStart) {
    this.rootView = rootView;
    this.faceFrame = faceFrame;
    this.faceGuide = faceGuide;
    this.frameContainer = frameContainer;
    this.lineBottomEnd = lineBottomEnd;
    this.lineBottomStart = lineBottomStart;
    this.lineEndBottom = lineEndBottom;
    this.lineEndTop = lineEndTop;
    this.lineStartBottom = lineStartBottom;
    this.lineStartTop = lineStartTop;
    this.lineTopEnd = lineTopEnd;
    this.lineTopStart = lineTopStart;
    this.spaceEnd = spaceEnd;
    this.spaceStart = spaceStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * bind searches the root's descendants through ViewBindings, so a root that is not a ViewGroup
   * finds nothing. Such a root fails on faceFrame, the first id checked.
   */
  @NonNull
  public static KycSelfieFaceFrameBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one shared failure exit. id is reassigned before each
    // search, so on a break it holds exactly the view that was not found. For example, a layout
    // with everything but spaceEnd reports spaceEnd, and spaceStart is never searched.
    missingId: {
      id = R.id.faceFrame;
      AppCompatImageView faceFrame = ViewBindings.findChildViewById(rootView, id);
      if (faceFrame == null) {
        break missingId;
      }

      id = R.id.faceGuide;
      AppCompatImageView faceGuide = ViewBindings.findChildViewById(rootView, id);
      if (faceGuide == null) {
        break missingId;
      }

      // frameContainer is found among the root's descendants, whether it is a direct child or
      // nested deeper.
      id = R.id.frameContainer;
      LinearLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.lineBottomEnd;
      View lineBottomEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomEnd == null) {
        break missingId;
      }

      id = R.id.lineBottomStart;
      View lineBottomStart = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomStart == null) {
        break missingId;
      }

      id = R.id.lineEndBottom;
      View lineEndBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineEndBottom == null) {
        break missingId;
      }

      id = R.id.lineEndTop;
      View lineEndTop = ViewBindings.findChildViewById(rootView, id);
      if (lineEndTop == null) {
        break missingId;
      }

      id = R.id.lineStartBottom;
      View lineStartBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineStartBottom == null) {
        break missingId;
      }

      id = R.id.lineStartTop;
      View lineStartTop = ViewBindings.findChildViewById(rootView, id);
      if (lineStartTop == null) {
        break missingId;
      }

      id = R.id.lineTopEnd;
      View lineTopEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineTopEnd == null) {
        break missingId;
      }

      id = R.id.lineTopStart;
      View lineTopStart = ViewBindings.findChildViewById(rootView, id);
      if (lineTopStart == null) {
        break missingId;
      }

      id = R.id.spaceEnd;
      Space spaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceEnd == null) {
        break missingId;
      }

      id = R.id.spaceStart;
      Space spaceStart = ViewBindings.findChildViewById(rootView, id);
      if (spaceStart == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. A different root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new KycSelfieFaceFrameBinding((LinearLayout) rootView, faceFrame, faceGuide, frameContainer, lineBottomEnd, lineBottomStart, lineEndBottom, lineEndTop, lineStartBottom, lineStartTop, lineTopEnd, lineTopStart, spaceEnd, spaceStart);
    }
    // This is reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
