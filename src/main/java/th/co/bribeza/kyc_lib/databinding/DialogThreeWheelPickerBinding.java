package th.co.bribeza.kyc_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_three_wheel_picker; the code that inflates dialog_three_wheel_picker looks its views up by id.
 */
public final class DialogThreeWheelPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogThreeWheelPickerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
