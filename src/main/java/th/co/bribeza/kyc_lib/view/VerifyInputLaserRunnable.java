/*
 * Runnable that carries out a laser-code screen task, chosen by an integer code. Code 0 turns on
 * the full-screen loading state. Any other code checks the activity's laserInput against the
 * laser-code pattern. If it matches, the code is marked verified, the loading view is hidden and
 * the submit button is enabled. Otherwise an error is shown and the submit button is reset.
 */
package th.co.bribeza.kyc_lib.view;

import kotlin.text.Regex;

import th.co.bribeza.kyc_lib.databinding.ActivityVerifyInputLaserBinding;

public final class VerifyInputLaserRunnable implements Runnable {
    // Selects which task this runnable runs
    public final int actionId;
    public final VerifyInputLaserActivity activity;

    public VerifyInputLaserRunnable(VerifyInputLaserActivity verifyInputLaserActivity, int i) {
        this.actionId = i;
        this.activity = verifyInputLaserActivity;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        VerifyInputLaserActivity verifyInputLaserActivity = this.activity;
        switch (i) {
            case 0: {
                ActivityVerifyInputLaserBinding activityVerifyInputLaserBinding = (ActivityVerifyInputLaserBinding) verifyInputLaserActivity.getContentBinding();
                verifyInputLaserActivity.setFullscreenLoadingVisible(true);
                return;
            }
            default: {
                // The pattern is anchored only at the start and is tested with containsMatchIn, so
                // trailing characters do not stop a match: "AB1234567890X" passes, while
                // "A1234567890" fails.
                String str = verifyInputLaserActivity.laserInput;
                // Accepts two ASCII letters then ten digits at the start, for example
                // "AB1234567890".
                if (new Regex("(^[A-Za-z]{2})([0-9]{1})([0-9]{9})").containsMatchIn(str)) {
                    // Visibility value 8 is View.GONE, so the loading view is removed from the
                    // layout rather than just hidden.
                    VerifyInputLaserActivity.showLaserVerified(verifyInputLaserActivity);
                    ((ActivityVerifyInputLaserBinding) verifyInputLaserActivity.getContentBinding()).loadingView.setVisibility(8);
                    ((ActivityVerifyInputLaserBinding) verifyInputLaserActivity.getContentBinding()).submitButton.setEnabled(true);
                    return;
                } else {
                    verifyInputLaserActivity.showLaserError();
                    verifyInputLaserActivity.resetSubmitButton();
                    return;
                }
            }
        }
    }
}
