package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_loading_gradient; the code that inflates dialog_loading_gradient looks its views up by id.
 */
public final class DialogLoadingGradientBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogLoadingGradientBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
