/*
 * Completes the splash screen's KYC step: it dismisses the loading dialog, stores the result code
 * and KYC1 flag on the activity, then calls stareKyc. The setters run first so that stareKyc sees
 * the values captured here.
 */
package th.com.braravia.android.gomomobile.module.splashscreen;




import th.com.braravia.android.gomomobile.module.dialog.LoadingDialogManager;

public final class SplashKycRunnable implements Runnable {
    public final SplashScreenActivity activity;
    public final String resultCode;
    /**
     * A boxed Boolean, so it can hold null as well as true or false and is passed to setKYC1
     * unchanged.
     */
    public final Boolean isKYC1;

    public SplashKycRunnable(SplashScreenActivity splashScreenActivity, String str, Boolean bool) {
        this.activity = splashScreenActivity;
        this.resultCode = str;
        this.isKYC1 = bool;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashScreenActivity splashScreenActivity = this.activity;
        LoadingDialogManager.dismiss(splashScreenActivity);
        splashScreenActivity.setResultCode(this.resultCode);
        splashScreenActivity.setKYC1(this.isKYC1);
        splashScreenActivity.stareKyc();
    }
}
