package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_get_point_mission; the code that inflates dialog_get_point_mission looks its views up by id.
 */
public final class DialogGetPointMissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogGetPointMissionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
