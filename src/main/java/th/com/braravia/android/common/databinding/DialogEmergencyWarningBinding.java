package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_emergency_warning; the code that inflates dialog_emergency_warning looks its views up by id.
 */
public final class DialogEmergencyWarningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogEmergencyWarningBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
