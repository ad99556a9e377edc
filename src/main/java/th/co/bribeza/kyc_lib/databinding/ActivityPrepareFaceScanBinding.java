/*
 * Binds the face-scan preparation layout: bind resolves nine children of the root LinearLayout,
 * and the constructor stores them in final fields. They are a toolbar, six text views, a plain
 * View divider and a LinearLayout. The root is stored both as rootView and rootLayout. inflate
 * creates the tree and passes it to bind, which either returns a complete binding or throws for
 * the first absent view.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.co.bribeza.kyc_lib.wedget.KycCustomToolbar;

/**
 * Holds typed references to the views of activity_prepare_face_scan.
 */
public final class ActivityPrepareFaceScanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView confirmTextView;

  /**
   * Plain View type: bind accepts any widget with the divBottom id here.
   */
  @NonNull
  public final View divBottom;

  /**
   * Not looked up by id; bind passes the root view itself, so this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvPrepareFaceInfo1;

  @NonNull
  public final AppCompatTextView tvPrepareFaceInfo2;

  @NonNull
  public final AppCompatTextView tvPrepareFaceInfo3;

  @NonNull
  public final AppCompatTextView tvPrepareFaceSubtitle;

  @NonNull
  public final AppCompatTextView tvPrepareFaceTitle;

  @NonNull
  public final LinearLayout vgConfirm;

  @NonNull
  public final KycCustomToolbar vgToolbar;

  /**
   * rootLayout is the fourth parameter; bind fills it with the same cast root as the first.
   */
  public ActivityPrepareFaceScanBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView confirmTextView, @NonNull View divBottom, @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView tvPrepareFaceInfo1, @NonNull AppCompatTextView tvPrepareFaceInfo2, @NonNull AppCompatTextView tvPrepareFaceInfo3, @NonNull AppCompatTextView tvPrepareFaceSubtitle, @NonNull AppCompatTextView tvPrepareFaceTitle, @NonNull LinearLayout vgConfirm, @NonNull KycCustomToolbar vgToolbar) {
    this.rootView = rootView;
    this.confirmTextView = confirmTextView;
    this.divBottom = divBottom;
    this.rootLayout = rootLayout;
    this.tvPrepareFaceInfo1 = tvPrepareFaceInfo1;
    this.tvPrepareFaceInfo2 = tvPrepareFaceInfo2;
    this.tvPrepareFaceInfo3 = tvPrepareFaceInfo3;
    this.tvPrepareFaceSubtitle = tvPrepareFaceSubtitle;
    this.tvPrepareFaceTitle = tvPrepareFaceTitle;
    this.vgConfirm = vgConfirm;
    this.vgToolbar = vgToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepareFaceScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot give the root parent-specific layout params; the caller
    // attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepareFaceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here. Adding the root is left to the
    // branch below, so bind always gets the layout's root view.
    View root = inflater.inflate(R.layout.activity_prepare_face_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepareFaceScanBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return. E.g. if tvPrepareFaceInfo3 is absent, the first four
    // lookups succeed, id keeps tvPrepareFaceInfo3's id and the exception below names it.
    missingId: {
      id = R.id.confirmTextView;
      AppCompatTextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.divBottom;
      View divBottom = ViewBindings.findChildViewById(rootView, id);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.tvPrepareFaceInfo1;
      AppCompatTextView tvPrepareFaceInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareFaceInfo1 == null) {
        break missingId;
      }

      id = R.id.tvPrepareFaceInfo2;
      AppCompatTextView tvPrepareFaceInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareFaceInfo2 == null) {
        break missingId;
      }

      id = R.id.tvPrepareFaceInfo3;
      AppCompatTextView tvPrepareFaceInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareFaceInfo3 == null) {
        break missingId;
      }

      id = R.id.tvPrepareFaceSubtitle;
      AppCompatTextView tvPrepareFaceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareFaceSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPrepareFaceTitle;
      AppCompatTextView tvPrepareFaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareFaceTitle == null) {
        break missingId;
      }

      id = R.id.vgConfirm;
      LinearLayout vgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (vgConfirm == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      KycCustomToolbar vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // Both LinearLayout casts apply to the same rootView; another root type throws
      // ClassCastException here.
      return new ActivityPrepareFaceScanBinding((LinearLayout) rootView, confirmTextView, divBottom, (LinearLayout) rootView, tvPrepareFaceInfo1, tvPrepareFaceInfo2, tvPrepareFaceInfo3, tvPrepareFaceSubtitle, tvPrepareFaceTitle, vgConfirm, vgToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, so the error says which view id the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
