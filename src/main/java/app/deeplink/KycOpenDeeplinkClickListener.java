package app.deeplink;

import android.os.BaseBundle;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.co.bribeza.kyc_lib.view.deeplink.open.KycOpenDeeplinkActivity;

public final class KycOpenDeeplinkClickListener implements View.OnClickListener {
    // Selects which of the activity's buttons this listener serves
    public final int action;
    public final KycOpenDeeplinkActivity activity;

    public KycOpenDeeplinkClickListener(KycOpenDeeplinkActivity kycOpenDeeplinkActivity, int i) {
        this.action = i;
        this.activity = kycOpenDeeplinkActivity;
    }

    @Override
    public final void onClick(View view) {
        // Values 0, 1 and 2 each get their own branch; every other value falls to the default
        // branch, which reports "19".
        switch (this.action) {
            case 0:
                // Callback.j and Callback.k bracket every branch, and k also runs before a
                // throwable is rethrown, so each j is paired with exactly one k.
                Callback.j(view);
                try {
                    this.activity.finishWithCode("27");
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            case 1:
                Callback.j(view);
                try {
                    this.activity.finishWithCode("05");
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            case 2:
                Callback.j(view);
                try {
                    // Try again with the deeplink the activity was started with
                    BaseBundle extras = this.activity.getIntent().getExtras();
                    // With no extras the deeplink passed on is null, which loadWebUrl takes as the
                    // deeplink the activity was opened with.
                    String deeplink = extras != null ? extras.getString("open_qr_deeplink") : null;
                    // The retry counter on the activity goes up before the deeplink is reopened,
                    // so loadWebUrl already sees the new count.
                    this.activity.retryCount++;
                    this.activity.loadWebUrl(deeplink);
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            default:
                Callback.j(view);
                try {
                    this.activity.finishWithCode("19");
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
        }
    }
}
