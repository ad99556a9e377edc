package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_info_coin2; the code that inflates dialog_info_coin2 looks its views up by id.
 */
public final class DialogInfoCoin2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogInfoCoin2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
