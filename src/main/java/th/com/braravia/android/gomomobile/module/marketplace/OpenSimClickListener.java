/*
 * Routes clicks on OpenSimActivity to static helpers on its Companion, passing the activity to
 * each. Action 0 launches the email-change OTP flow, action 1 launches the registration summary,
 * and any other value shows the birthday picker. Each branch calls Callback.j with the view first
 * and Callback.k on both normal return and rethrown failure.
 */
package th.com.braravia.android.gomomobile.module.marketplace;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OpenSimClickListener implements View.OnClickListener {
    public final OpenSimActivity activity;
    public final int action;

    public OpenSimClickListener(OpenSimActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Read once before the switch because every branch hands the same activity to its helper.
        OpenSimActivity activity = this.activity;
        switch (action) {
            case 0 -> {
                Callback.j(view);
                try {

                    OpenSimActivity.Companion.launchEmailChangeOtp(activity);


                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }

            }
            case 1 -> {
                Callback.j(view);
                try {

                    OpenSimActivity.Companion.launchRegisterSummary(activity);


                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }

            }
            // Every action number other than 0 and 1 lands here, negative values included.
            default -> {
                Callback.j(view);
                try {

                    OpenSimActivity.Companion.showBirthDayPicker(activity);


                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }

            }
        }

    }
}
