package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_base_showup; the code that inflates dialog_base_showup looks its views up by id.
 */
public final class DialogBaseShowupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogBaseShowupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
