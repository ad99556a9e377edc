/*
 * Exposes the close icon and the two channel buttons, mobile and email, of an inflated
 * dialog_select_channel_otp tree as final typed fields. bind checks the three ids against the
 * given root in declaration order. It builds the binding only after every lookup succeeds, and a
 * missing child makes it throw a NullPointerException carrying that child's resource name.
 */
package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds typed references to the views of dialog_select_channel_otp.
 */
public final class DialogSelectChannelOtpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnChannelMobile;

  @NonNull
  public final AppCompatButton btnChannelEmail;

  public DialogSelectChannelOtpBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnClose, @NonNull AppCompatButton btnChannelMobile, @NonNull AppCompatButton btnChannelEmail) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnChannelMobile = btnChannelMobile;
    this.btnChannelEmail = btnChannelEmail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectChannelOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so on a null result the break leaves id
    // pointing at the view that was not found. Reordering these lines would change which name a
    // failure reports.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnChannelMobile;
      AppCompatButton btnChannelMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelMobile == null) {
        break missingId;
      }

      id = R.id.btnChannelEmail;
      AppCompatButton btnChannelEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelEmail == null) {
        break missingId;
      }

      return new DialogSelectChannelOtpBinding((LinearLayout) rootView, btnClose, btnChannelMobile, btnChannelEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
