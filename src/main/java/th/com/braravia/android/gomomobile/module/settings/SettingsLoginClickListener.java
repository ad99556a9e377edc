/*
 * Handles three clicks on the login settings screen. Action 0 opens the PIN settings screen,
 * action 1 opens personal information with IS_SHOW_PORT_OUT set to true, and any other value
 * closes this screen with a result. Each branch wraps its work between Callback.j and Callback.k,
 * running k on both return and rethrow.
 */
package th.com.braravia.android.gomomobile.module.settings;

import android.os.Bundle;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.com.braravia.android.gomomobile.module.home.profile.PersonalInformationActivity;

public final class SettingsLoginClickListener implements View.OnClickListener {
    public final SettingsLoginActivity activity;
    public final int action;

    public SettingsLoginClickListener(SettingsLoginActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsLoginActivity activity = this.activity;
        switch (action) {
            case 0 -> {
                Callback.j(view);
                try {

                    activity.openActivity(SettingsPinActivity.class, -1, null, -1);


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


                    // A fresh Bundle is built on each click, so no extras carry over from an
                    // earlier tap.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_SHOW_PORT_OUT", true);


                    activity.openActivity(PersonalInformationActivity.class, -1, bundle, -1);


                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }

            }
            default -> {
                Callback.j(view);
                try {


                    // Returns result code -1 (Activity.RESULT_OK) with this screen's own launching
                    // intent as the data, so a caller that started it for a result, such as the
                    // settings fragment's launcher, sees a successful finish; setResult has to
                    // come before finish for the result to be delivered.
                    activity.setResult(-1, activity.getIntent());
                    activity.finish();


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
