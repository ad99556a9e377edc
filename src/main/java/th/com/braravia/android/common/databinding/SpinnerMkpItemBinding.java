package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of spinner_mkp_item; the code that inflates spinner_mkp_item looks its views up by id.
 */
public final class SpinnerMkpItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SpinnerMkpItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
