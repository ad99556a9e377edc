package th.com.braravia.android.gomomobile.module.home.inbox;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dynatrace.android.callback.Callback;

import th.com.braravia.android.gomomobile.module.shop.module.packages.PackageActivity;

// Handles the button clicks of the inbox dialogs
public final class InboxDialogClickListener implements View.OnClickListener {
  public final InboxActivity activity;
  public final MaterialDialog dialog;
  public final int mode;

  public InboxDialogClickListener(InboxActivity activity, MaterialDialog dialog, int mode) {
    this.activity = activity;
    this.dialog = dialog;
    this.mode = mode;
  }

  /**
   * This two-argument form always uses mode 0, the package-screen action.
   */
  public InboxDialogClickListener(MaterialDialog dialog, InboxActivity activity) {
    this.mode = 0;
    this.dialog = dialog;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Dynatrace click tracking wraps every action
    Callback.j(v);
    // Callback.k() sits in finally so the tracking opened by Callback.j is closed even when an
    // action throws.
    try {
      // Mode 0 opens the package screen, 1 marks the selected messages as read, and any other
      // value deletes them.
      switch (mode) {
        case 0: // Opens the package screen
          // The dialog is dismissed before the new screen is opened, so it is not left showing
          // behind it.
          dialog.dismiss();
          // -1 request code and flags with no bundle are the openActivity defaults
          activity.openActivity(PackageActivity.class, -1, null, -1);
          break;
        case 1:
          activity.markSelectedAsRead();
          dialog.dismiss();
          break;
        default:
          activity.deleteSelected();
          dialog.dismiss();
          break;
      }
    } finally {
      Callback.k();
    }
  }
}
