/*
 * Handles a tap on a saved-card row in CoinRecurringPaymentActivity. It shows the confirm button
 * and binds that button to the tapped card.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import th.com.braravia.android.common.extension.view.visible
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData

class CoinRecurringCardItemListener(
    private val activity: CoinRecurringPaymentActivity,
    private val cards: ArrayList<CreditCardData>
) : CallBackRvClickListener {

    /**
     * The position indexes into cards, so setupCardClick throws if it lies outside the list.
     */
    override fun onItemClick(position: Int) {
        activity.binding.btnConfirmPayment.visible()
        activity.setupCardClick(cards, position)
    }
}
