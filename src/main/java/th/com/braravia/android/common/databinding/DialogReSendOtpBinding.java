package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_re_send_otp; the code that inflates dialog_re_send_otp looks its views up by id.
 */
public final class DialogReSendOtpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogReSendOtpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
