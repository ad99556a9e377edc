package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_checkout_condition; the code that inflates dialog_checkout_condition looks its views up by id.
 */
public final class DialogCheckoutConditionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogCheckoutConditionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
