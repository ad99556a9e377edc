/*
 * Dismisses the dialog that reported the click, whichever button index i was pressed.
 */
package th.co.bribeza.kyc_lib.view;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
  }
}
