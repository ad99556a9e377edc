package th.co.bribeza.kyc_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of popup_ok_cancel; the code that inflates popup_ok_cancel looks its views up by id.
 */
public final class PopupOkCancelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupOkCancelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
