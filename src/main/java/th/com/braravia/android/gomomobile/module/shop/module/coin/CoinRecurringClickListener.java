/*
 * Click handler for the recurring coin payment screen that hands off to one of two static
 * Companion methods of CoinRecurringPaymentActivity. caseId 0 calls openChangePayment and every
 * other value calls openChangePaymentRetry. The only state it keeps is the activity given at
 * construction.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class CoinRecurringClickListener implements View.OnClickListener {
    public final int caseId;
    /**
     * Named binding, but it holds the activity itself, which is passed to whichever Companion
     * method runs.
     */
    public final CoinRecurringPaymentActivity binding;

    public CoinRecurringClickListener(CoinRecurringPaymentActivity coinRecurringPaymentActivity, int i) {
        this.caseId = i;
        this.binding = coinRecurringPaymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        CoinRecurringPaymentActivity coinRecurringPaymentActivity = this.binding;
        switch (i) {
            case 0:
                // As in case 0, Callback.k runs before the return and before the rethrow.
                Callback.j(view);
                try {
                    CoinRecurringPaymentActivity.Companion.openChangePayment(coinRecurringPaymentActivity);
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            default:
                Callback.j(view);
                try {
                    CoinRecurringPaymentActivity.Companion.openChangePaymentRetry(coinRecurringPaymentActivity);
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
        }
    }
}
