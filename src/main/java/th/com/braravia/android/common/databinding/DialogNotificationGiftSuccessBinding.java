package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_notification_gift_success; the code that inflates dialog_notification_gift_success looks its views up by id.
 */
public final class DialogNotificationGiftSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogNotificationGiftSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
