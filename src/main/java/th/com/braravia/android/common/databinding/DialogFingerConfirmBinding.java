/*
 * Gives typed access to the title, message, confirm and cancel views of an inflated
 * dialog_finger_confirm tree. Callers get an instance from bind, which checks each child by id in
 * turn and builds the binding only once all four are found. Otherwise it throws, so every field of
 * a returned binding is non-null.
 */
package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds typed references to the views of dialog_finger_confirm.
 */
public final class DialogFingerConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Typed as a text view rather than a button, matching the type bind requests from
   * findChildViewById for this id.
   */
  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatButton btnCancel;

  public DialogFingerConfirmBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatButton btnCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the return and falls through to the throw below.
    // The lookup order decides which id is reported when several are absent: with both tvMessage
    // and btnCancel missing, the message names tvMessage.
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new DialogFingerConfirmBinding((LinearLayout) rootView, tvTitle, tvMessage, btnConfirm, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
