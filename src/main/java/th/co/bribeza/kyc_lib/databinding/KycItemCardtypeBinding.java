package th.co.bribeza.kyc_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of kyc_item_cardtype; the code that inflates kyc_item_cardtype looks its views up by id.
 */
public final class KycItemCardtypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public KycItemCardtypeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
