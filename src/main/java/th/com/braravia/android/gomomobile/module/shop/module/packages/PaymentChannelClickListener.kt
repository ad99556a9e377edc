/*
 * Relays a tapped payment-channel position to selectPaymentChannel, which uses it directly as an
 * index into the activity's creditCards.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.com.braravia.android.common.base.delegation.CallBackRvClickListener

class PaymentChannelClickListener(
    private val activity: MyPackageDetailActivity
) : CallBackRvClickListener {
    override fun onItemClick(position: Int) {
        activity.selectPaymentChannel(position)
    }
}
