/*
 * On confirm, pays with the credit card at the fixed index, or picks a default card from
 * creditCards when the index is -1.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.com.braravia.android.common.dialog.AlertListener

class BuyNowListener212(private val index: Int, private val activity: ShopPackageDetailActivity) : AlertListener {
    override fun onConfirm() {
        // No card chosen: fall back to the last card marked as default
        if (index == -1) {
            val cards = activity.creditCards
            val loop = activity.creditCards
            // Stays 0 when no card is default, so the first card is used; an empty list throws.
            var temp = 0
            for (i in cards.indices) {
                if (loop[i].isDefault == true) {
                    temp = i
                }
            }
            activity.handleSelectedPayment(loop[temp])
        } else {
            activity.handleSelectedPayment(activity.creditCards[index])
        }
    }
}
