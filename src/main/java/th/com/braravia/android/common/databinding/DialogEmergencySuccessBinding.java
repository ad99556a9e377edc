package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_emergency_success; the code that inflates dialog_emergency_success looks its views up by id.
 */
public final class DialogEmergencySuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogEmergencySuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
