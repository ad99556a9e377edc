/*
 * Click listener that closes the AlertDialog it was built with if that dialog is still showing;
 * action 0 and every other action value run identical code.
 */
package app.click;

import android.app.AlertDialog;
import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog alertDialog, int i) {
        this.action = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Callback.k runs on both the normal return and the rethrow path, so each
                // Callback.j call made here is matched by one Callback.k call.
                Callback.j(view);
                try {
                    // The isShowing check makes a second click on an already dismissed dialog do
                    // nothing.
                    if (this.dialog.isShowing()) {
                        this.dialog.dismiss();
                    }
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            default:
                Callback.j(view);
                try {
                    if (this.dialog.isShowing()) {
                        this.dialog.dismiss();
                    }
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
        }
    }
}
