/*
 * Binds a dialog_otp_wrong tree: a close icon, a title image, title text, and a clickable
 * container with its own label. The static bind method resolves all five children under the
 * supplied root, then wraps them with the root in a holder whose fields are final. If any of these
 * ids is absent, bind throws before anything is built. getRoot returns the same root that was
 * passed to bind.
 */
package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds typed references to the views of dialog_otp_wrong.
 */
public final class DialogOtpWrongBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView imvTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * btnOk is a LinearLayoutCompat, not a button, and has no setText of its own. Any label text
   * therefore goes through the separate tvBtnName child.
   */
  @NonNull
  public final LinearLayoutCompat btnOk;

  @NonNull
  public final AppCompatTextView tvBtnName;

  public DialogOtpWrongBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView imvTitle, @NonNull AppCompatTextView tvTitle, @NonNull LinearLayoutCompat btnOk, @NonNull AppCompatTextView tvBtnName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imvTitle = imvTitle;
    this.tvTitle = tvTitle;
    this.btnOk = btnOk;
    this.tvBtnName = tvBtnName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpWrongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imvTitle;
      AppCompatImageView imvTitle = ViewBindings.findChildViewById(rootView, id);
      if (imvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnOk;
      LinearLayoutCompat btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvBtnName;
      AppCompatTextView tvBtnName = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnName == null) {
        break missingId;
      }

      return new DialogOtpWrongBinding((LinearLayout) rootView, btnClose, imvTitle, tvTitle, btnOk, tvBtnName);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name so
    // the message is readable, and it can itself throw if the id is not found in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
