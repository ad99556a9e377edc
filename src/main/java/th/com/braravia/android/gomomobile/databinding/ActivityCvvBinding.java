/*
 * Inflates the CVV entry layout and binds its toolbar, a payment-channel card image, the
 * card-number text, the formatted CVV input and the confirm and cancel buttons to final fields.
 * inflate resolves these six children in that order against a detached tree. It either returns a
 * complete binding or throws with the first missing view's resource name. getRoot returns the
 * LinearLayout root.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppFormatEditText;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_cvv.
 */
public final class ActivityCvvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final AppCompatImageView imvPaymentChannelCard;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final AppFormatEditText edtCvv;

  @NonNull
  public final AppButton btnConfirmCvv;

  @NonNull
  public final AppButton btnCancel;

  /**
   * Stores the views as given without checks; only inflate reports a missing view.
   */
  public ActivityCvvBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull AppCompatImageView imvPaymentChannelCard, @NonNull TextView tvCardNumber, @NonNull AppFormatEditText edtCvv, @NonNull AppButton btnConfirmCvv, @NonNull AppButton btnCancel) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.imvPaymentChannelCard = imvPaymentChannelCard;
    this.tvCardNumber = tvCardNumber;
    this.edtCvv = edtCvv;
    this.btnConfirmCvv = btnConfirmCvv;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCvvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the tree is left for the caller to attach
    // through getRoot().
    View root = inflater.inflate(R.layout.activity_cvv, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // Each null lookup breaks to the throw. With edtCvv absent, appToolbar, imvPaymentChannelCard
    // and tvCardNumber are found, id becomes R.id.edtCvv, and the two buttons are never looked up.
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.imvPaymentChannelCard;
      AppCompatImageView imvPaymentChannelCard = ViewBindings.findChildViewById(root, id);
      if (imvPaymentChannelCard == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(root, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.edtCvv;
      // The result is typed by the assignment, so a view with this id whose class is not
      // AppFormatEditText or a subclass throws ClassCastException here, not the missing-view
      // error.
      AppFormatEditText edtCvv = ViewBindings.findChildViewById(root, id);
      if (edtCvv == null) {
        break missingId;
      }

      id = R.id.btnConfirmCvv;
      AppButton btnConfirmCvv = ViewBindings.findChildViewById(root, id);
      if (btnConfirmCvv == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppButton btnCancel = ViewBindings.findChildViewById(root, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new ActivityCvvBinding((LinearLayout) root, appToolbar, imvPaymentChannelCard, tvCardNumber, edtCvv, btnConfirmCvv, btnCancel);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
