package th.co.bribeza.kyc_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of kyc_item_select_card_type; the code that inflates kyc_item_select_card_type looks its views up by id.
 */
public final class KycItemSelectCardTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public KycItemSelectCardTypeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
