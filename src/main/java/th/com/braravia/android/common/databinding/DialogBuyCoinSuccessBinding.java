package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_buy_coin_success; the code that inflates dialog_buy_coin_success looks its views up by id.
 */
public final class DialogBuyCoinSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogBuyCoinSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
