/*
 * Click handler for the laser-code screen that picks its action from an integer code. Code 0
 * clears the entered laser input, and any other code submits it. Submitting goes through a static
 * method that takes the activity as its argument. Each action runs between Callback.j(view) and
 * Callback.k(), with the second call in a finally block so it runs even if the action throws.
 */
package th.co.bribeza.kyc_lib.view;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class VerifyInputLaserClickListener implements View.OnClickListener {
    // Selects which click action this listener runs
    public final int actionId;
    public final VerifyInputLaserActivity activity;

    public VerifyInputLaserClickListener(VerifyInputLaserActivity verifyInputLaserActivity, int i) {
        this.actionId = i;
        this.activity = verifyInputLaserActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        VerifyInputLaserActivity verifyInputLaserActivity = this.activity;
        switch (i) {
            case 0: {
                Callback.j(view);
                try {
                    verifyInputLaserActivity.resetLaserInput();
                } finally {
                    Callback.k();
                }
                return;
            }
            default: {
                Callback.j(view);
                try {
                    VerifyInputLaserActivity.submitLaserCode(verifyInputLaserActivity);
                } finally {
                    Callback.k();
                }
                return;
            }
        }
    }
}
