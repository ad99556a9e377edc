package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_condition; the code that inflates dialog_condition looks its views up by id.
 */
public final class DialogConditionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogConditionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
