package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of spinner_roaming_country_item; the code that inflates spinner_roaming_country_item looks its views up by id.
 */
public final class SpinnerRoamingCountryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SpinnerRoamingCountryItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
