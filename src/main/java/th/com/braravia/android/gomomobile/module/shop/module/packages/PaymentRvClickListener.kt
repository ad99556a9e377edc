/*
 * Forwards a tapped payment row's position to the activity, which updates its buy button for that
 * choice.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.com.braravia.android.common.base.delegation.CallBackRvClickListener

class PaymentRvClickListener(val activity: ShopPackageDetailActivity) : CallBackRvClickListener {

    override fun onItemClick(position: Int) {
        activity.updateBuyButton(position)
    }
}
