/*
 * Inflates activity_register_success and binds its toolbar, an image, two text views and an
 * AppButton to public final fields. inflate looks the five views up in order below the root and
 * builds the holder only if every one is present; otherwise it throws with the missing id's
 * resource name. getRoot returns the LinearLayout at the top of the layout.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_register_success.
 */
public final class ActivityRegisterSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final AppCompatImageView imageMascotSuccess;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final AppButton btnStartGomo;

  public ActivityRegisterSuccessBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull AppCompatImageView imageMascotSuccess, @NonNull AppCompatTextView appCompatTextView5, @NonNull TextView tvMobileNo, @NonNull AppButton btnStartGomo) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.imageMascotSuccess = imageMascotSuccess;
    this.appCompatTextView5 = appCompatTextView5;
    this.tvMobileNo = tvMobileNo;
    this.btnStartGomo = btnStartGomo;
  }

  /**
   * Overrides ViewBinding's View-typed method with a LinearLayout return, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_register_success, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // A null lookup at any of the five steps leaves this block early, so only the first absent
    // view is reported.
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.imageMascotSuccess;
      AppCompatImageView imageMascotSuccess = ViewBindings.findChildViewById(root, id);
      if (imageMascotSuccess == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      // The local's declared type fixes the cast inside findChildViewById, so a view of an
      // unrelated class under this id fails with ClassCastException rather than null.
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(root, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(root, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.btnStartGomo;
      AppButton btnStartGomo = ViewBindings.findChildViewById(root, id);
      if (btnStartGomo == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout for this cast
      // to hold.
      return new ActivityRegisterSuccessBinding((LinearLayout) root, appToolbar, imageMascotSuccess, appCompatTextView5, tvMobileNo, btnStartGomo);
    }
    // getResourceName maps the int back to a package:id/name string; if tvMobileNo were absent,
    // the message would end in id/tvMobileNo.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
