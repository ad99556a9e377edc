/*
 * On confirm, pays with the credit card whose index the shared IntRef holds at the moment of the
 * call.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import kotlin.jvm.internal.Ref

import th.com.braravia.android.common.dialog.AlertListener

class BuyNowListener122(private val thisRef: ShopPackageDetailActivity, private val i: Ref.IntRef) : AlertListener {
    override fun onConfirm() {
        thisRef.handleSelectedPayment(thisRef.creditCards[i.element])
    }
}
