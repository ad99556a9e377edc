/*
 * Passes a click on a saved credit card row to CoinRecurringPaymentActivity.Companion, together
 * with the activity and the card fixed at construction. caseId 0 calls handleCardSelection, and
 * any other value calls handleCardSelectionLocalized with the same two arguments.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData;

public final class CoinCardClickListener implements View.OnClickListener {
    public final int caseId;
    public final CreditCardData card;
    /**
     * Despite its name, this field holds the activity rather than a view. It is the first argument
     * to both handlers.
     */
    public final CoinRecurringPaymentActivity rootView;

    public CoinCardClickListener(CreditCardData creditCardData, CoinRecurringPaymentActivity coinRecurringPaymentActivity, int i) {
        this.caseId = i;
        this.card = creditCardData;
        this.rootView = coinRecurringPaymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        CoinRecurringPaymentActivity coinRecurringPaymentActivity = this.rootView;
        CreditCardData creditCardData = this.card;
        switch (i) {
            case 0:
                // Callback.k runs on both exits of each try block, which pairs it with the
                // preceding Callback.j even when a handler throws, and the exception still
                // propagates.
                Callback.j(view);
                try {
                    CoinRecurringPaymentActivity.Companion.handleCardSelection(coinRecurringPaymentActivity, creditCardData);
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            default:
                Callback.j(view);
                try {
                    CoinRecurringPaymentActivity.Companion.handleCardSelectionLocalized(coinRecurringPaymentActivity, creditCardData);
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
        }
    }
}
