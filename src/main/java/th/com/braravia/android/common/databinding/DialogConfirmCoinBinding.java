package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_confirm_coin; the code that inflates dialog_confirm_coin looks its views up by id.
 */
public final class DialogConfirmCoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogConfirmCoinBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
