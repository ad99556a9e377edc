/*
 * Dialog button listener whose onClick throws null, so every click raises a NullPointerException.
 */
package th.co.bribeza.kyc_lib.view.tencent.permission;

import android.content.DialogInterface;

class PermissionUtils$2 implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        throw null;
    }

}
