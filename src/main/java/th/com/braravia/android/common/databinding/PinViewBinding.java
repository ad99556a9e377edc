package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of pin_view; the code that inflates pin_view looks its views up by id.
 */
public final class PinViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PinViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
