package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_disable_default_card; the code that inflates dialog_disable_default_card looks its views up by id.
 */
public final class DialogDisableDefaultCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogDisableDefaultCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
