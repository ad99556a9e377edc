package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_notification_confirm_delete; the code that inflates dialog_notification_confirm_delete looks its views up by id.
 */
public final class DialogNotificationConfirmDeleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogNotificationConfirmDeleteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
