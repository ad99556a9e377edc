/*
 * Routes each click to an inbox action picked by the mode given at construction: 0 toggles edit
 * mode, 1 opens the read confirmation, and any other value opens the delete confirmation.
 */
package th.com.braravia.android.gomomobile.module.home.inbox;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class InboxActivityClickListener implements View.OnClickListener {
  public final InboxActivity activity;
  public final int mode;

  public InboxActivityClickListener(InboxActivity activity, int mode) {
    this.activity = activity;
    this.mode = mode;
  }

  @Override
  public void onClick(View v) {
    // Dynatrace click tracking wraps every action
    Callback.j(v);
    try {
      switch (mode) {
        case 0:
          activity.toggleEditMode();
          break;
        case 1:
          activity.showReadConfirmDialog();
          break;
        default:
          activity.showDeleteConfirmDialog();
          break;
      }
    } finally {
      // Placed in finally so Callback.k follows Callback.j even if the chosen action throws.
      Callback.k();
    }
  }
}
