/*
 * Reacts to the registration request's Resource updates for RegisterSummaryActivity. The class is
 * both a LiveData Observer and a Kotlin one-argument function, and both paths end in invoke. The
 * loading status shows the loading dialog, and success and error both hide it first, so that
 * dialog is dismissed before the next screen or error appears. Success packs the mobile number and
 * marketplace flag into a Bundle for RegisterSuccessActivity, and the two action variants differ
 * only in error handling.
 */
package th.com.braravia.android.gomomobile.module.marketplace;

import android.os.Bundle;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;

import th.com.braravia.android.common.dialog.DialogKt;
import th.com.braravia.android.common.module.login.model.RegistrationData;
import th.com.braravia.android.network.remote.Resource;

/**
 * Observes registration Resource updates; each status (success, loading, error) has its own
 * branch. Any other status throws NoWhenBranchMatchedException.
 */
public final class RegisterSummaryResultHandler implements Function1<Object, Object>, Observer<Object> {
    public final RegisterSummaryActivity activity;
    /**
     * 0 selects the variant that shows the server message on error; every other value selects the
     * default variant.
     */
    public final int action;

    public RegisterSummaryResultHandler(RegisterSummaryActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    /** As a LiveData observer, each emitted Resource goes through invoke. */
    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        // Unchecked cast: a non-Resource value fails here with ClassCastException before any
        // branch runs, and a null passes the cast but then fails at getStatus.
        Resource resource = (Resource) p1;
        switch (action) {
            case 0 -> {
                RegisterSummaryActivity activity = this.activity;
                switch (resource.getStatus()) {
                    case SUCCESS -> {

                        DialogKt.hideLoading(activity);
                        Bundle bundle = new Bundle();
                        RegistrationData registrationData = activity.registrationData;
                        // If registrationData is null, a null mobile number is still stored under
                        // KEY_MOBILE_NO instead of the key being left out.
                        bundle.putString("KEY_MOBILE_NO", registrationData != null ? registrationData.getMobileNo() : null);
                        bundle.putBoolean("KEY_IS_MARKET_PLACE", activity.isMarketPlace);
                        activity.openActivity(RegisterSuccessActivity.class, -1, bundle, 268468224);
                    }
                    case LOADING -> {

                        DialogKt.showLoading(activity);
                    }
                    case ERROR -> {

                        DialogKt.hideLoading(activity);
                        // String.valueOf turns a null message into the text "null" instead of
                        // failing, so the dialog always gets a non-null string.
                        String errorMsg = String.valueOf(resource.getMessage());

                        DialogKt.showErrorDialog(activity, errorMsg, null);
                    }
                    default -> {
                        // Reached only if the status enum has a value beyond the three handled
                        // above.
                        throw new NoWhenBranchMatchedException();
                    }
                }

                return unit;
            }
            // This variant, on error, shows the activity's own dialog instead of the server
            // message.
            default -> {
                RegisterSummaryActivity activity = this.activity;
                switch (resource.getStatus()) {
                    case SUCCESS -> {

                        DialogKt.hideLoading(activity);
                        Bundle bundle = new Bundle();
                        RegistrationData registrationData = activity.registrationData;
                        bundle.putString("KEY_MOBILE_NO", registrationData != null ? registrationData.getMobileNo() : null);
                        bundle.putBoolean("KEY_IS_MARKET_PLACE", activity.isMarketPlace);
                        activity.openActivity(RegisterSuccessActivity.class, -1, bundle, 268468224);
                    }
                    case LOADING -> {

                        DialogKt.showLoading(activity);
                    }
                    case ERROR -> {

                        DialogKt.hideLoading(activity);
                        activity.showDialog();
                    }
                    default -> {
                        throw new NoWhenBranchMatchedException();
                    }
                }


                return unit;
            }
        }
    }
}
