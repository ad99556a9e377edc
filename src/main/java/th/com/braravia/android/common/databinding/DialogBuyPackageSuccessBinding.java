package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_buy_package_success; the code that inflates dialog_buy_package_success looks its views up by id.
 */
public final class DialogBuyPackageSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogBuyPackageSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
