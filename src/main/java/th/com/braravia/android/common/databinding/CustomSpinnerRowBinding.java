package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of custom_spinner_row; the code that inflates custom_spinner_row looks its views up by id.
 */
public final class CustomSpinnerRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CustomSpinnerRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
