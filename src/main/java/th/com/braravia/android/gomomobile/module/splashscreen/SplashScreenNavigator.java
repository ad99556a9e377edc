/*
 * A no-argument Kotlin callback that leaves the splash screen for the next screen through
 * openActivityClearingStack, with the target chosen by caseId, and returns Unit. Cases 0 and 4,
 * and any value outside 0 to 4, open MainActivity. Cases 1 and 2 open ChooseAvatarActivity, and
 * case 3 opens LoginActivity.
 */
package th.com.braravia.android.gomomobile.module.splashscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import th.com.braravia.android.gomomobile.base.AppRevampActivity;
import th.com.braravia.android.gomomobile.main.MainActivity;
import th.com.braravia.android.gomomobile.module.login.ChooseAvatarActivity;
import th.com.braravia.android.gomomobile.module.login.LoginActivity;

public final class SplashScreenNavigator implements Function0<Unit> {
    public final int caseId;
    public final SplashScreenActivity activity;

    /**
     * caseId is fixed here. For example, caseId 3 leads to LoginActivity, and 7 falls through to
     * MainActivity.
     */
    public SplashScreenNavigator(SplashScreenActivity splashScreenActivity, int i) {
        this.caseId = i;
        this.activity = splashScreenActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        // The activity is widened to AppRevampActivity, where openActivityClearingStack is called.
        // Each branch opens one activity and returns with nothing else done.
        AppRevampActivity appRevampActivity = this.activity;
        switch (i) {
            case 0:
                appRevampActivity.openActivityClearingStack(MainActivity.class);
                return unit;
            case 1:
                appRevampActivity.openActivityClearingStack(ChooseAvatarActivity.class);
                return unit;
            case 2:
                appRevampActivity.openActivityClearingStack(ChooseAvatarActivity.class);
                return unit;
            case 3:
                appRevampActivity.openActivityClearingStack(LoginActivity.class);
                return unit;
            case 4:
                appRevampActivity.openActivityClearingStack(MainActivity.class);
                return unit;
            default:
                appRevampActivity.openActivityClearingStack(MainActivity.class);
                return unit;
        }
    }
}
