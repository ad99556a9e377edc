/*
 * Handles clicks on the login screen's options, with one listener class serving four buttons and
 * the action number given at construction choosing the branch. Action 0 opens a web address
 * through an ACTION_VIEW intent. Action 1 starts StartSimActivity. Action 2 picks PIN login or
 * mobile-number login from the stored login settings, and any other value goes to mobile-number
 * login. Every branch wraps its work between Callback.j and Callback.k, and k runs whether the
 * work returns or throws.
 */
package th.com.braravia.android.gomomobile.module.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.com.braravia.android.common.database.model.LoginSettingData;
import th.com.braravia.android.common.extension.NonNullKt;
import th.com.braravia.android.gomomobile.module.marketplace.StartSimActivity;

public final class LoginOptionClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    /**
     * Fixed for the life of the listener; no value is rejected, so any number outside 0 to 2 takes
     * the default branch.
     */
    public final int action;

    public LoginOptionClickListener(LoginActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                 LoginActivity activity = this.activity;
                // The catch below calls k and rethrows the same Throwable, so k follows j on both
                // outcomes and the failure still reaches the caller.
                Callback.j(view);
                try {


                    // startActivity throws if no installed app can handle the view intent; the
                    // catch still calls k before rethrowing.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brand.example")));


                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            }
            case 1 -> {
                 LoginActivity activity = this.activity;
                Callback.j(view);
                try {

                    activity.openActivity(StartSimActivity.class, -1, null, -1);


                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            }
            case 2 -> {
                 LoginActivity activity = this.activity;
                Callback.j(view);
                try {


                    LoginSettingData loginSettings = activity.getLoginSettings();
                    // With no stored settings, the ternary passes null to orFalse instead of
                    // calling isActivePin, so a missing settings row is not dereferenced; only a
                    // true result opens LoginPinActivity.
                    if (NonNullKt.orFalse(loginSettings != null ? Boolean.valueOf(loginSettings.isActivePin()) : null)) {
                        activity.openActivity(LoginPinActivity.class, -1, null, -1);
                    } else {
                        activity.openActivity(LoginMobileNoActivity.class, -1, null, -1);
                    }


                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            }
            default -> {
                 LoginActivity activity = this.activity;
                Callback.j(view);
                try {


                    // Same destination that action 2 picks when PIN login is not active.
                    activity.openActivity(LoginMobileNoActivity.class, -1, null, -1);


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
