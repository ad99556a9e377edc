package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of number_picker_layout; the code that inflates number_picker_layout looks its views up by id.
 */
public final class NumberPickerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NumberPickerLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
