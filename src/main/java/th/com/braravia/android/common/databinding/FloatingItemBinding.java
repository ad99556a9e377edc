package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of floating_item; the code that inflates floating_item looks its views up by id.
 */
public final class FloatingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FloatingItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
