/*
 * Acts as a no-argument Kotlin callback for the OTP screen that opens ChooseAvatarActivity through
 * openActivityClearingStack and returns Unit. Both branches do the same thing, so the action
 * number stored at construction does not change the outcome.
 */
package th.com.braravia.android.gomomobile.module.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import th.com.braravia.android.gomomobile.base.AppRevampActivity;

public final class OtpChooseAvatarAction implements Function0<Unit> {
    public final LoginOtpActivity activity;
    public final int action;

    public OtpChooseAvatarAction(LoginOtpActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        // Typed as the supertype AppRevampActivity, and openActivityClearingStack is called
        // through that type.
        AppRevampActivity activity = this.activity;
        switch (action) {
            case 0 -> {

                activity.openActivityClearingStack(ChooseAvatarActivity.class);

                return unit;
            }
            default -> {

                activity.openActivityClearingStack(ChooseAvatarActivity.class);

                return unit;
            }
        }
    }
}
