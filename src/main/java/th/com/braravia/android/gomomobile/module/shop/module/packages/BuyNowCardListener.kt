package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.com.braravia.android.common.dialog.AlertListener

class BuyNowCardListener(val cardIndex: Int, val activity: ShopPackageDetailActivity) : AlertListener {

    override fun onConfirm() {
        // -1 means no card was picked: use the last card marked as default, else the first one
        if (cardIndex == -1) {
            // Stays 0 when no card is default, so the first card is used; throws if the list is
            // empty.
            var selected = 0
            activity.creditCards.indices.forEach {
                if (activity.creditCards[it].isDefault == true) {
                    // No break, so with several default cards the last one wins.
                    selected = it
                }
            }
            activity.handleSelectedPayment(activity.creditCards[selected])
        } else {
            activity.handleSelectedPayment(activity.creditCards[cardIndex])
        }
    }

}
