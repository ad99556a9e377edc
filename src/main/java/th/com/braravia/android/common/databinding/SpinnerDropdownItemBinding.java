package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of spinner_dropdown_item; the code that inflates spinner_dropdown_item looks its views up by id.
 */
public final class SpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SpinnerDropdownItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
