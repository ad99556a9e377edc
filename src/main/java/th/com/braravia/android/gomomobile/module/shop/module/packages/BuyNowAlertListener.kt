/*
 * Runs the buy action for the card chosen in MyPackageDetailActivity, reading its index from a
 * Ref.IntRef when the button is tapped. Cards with method "RLP", coin cards whose balance covers
 * the price, and any unlisted method go straight to the companion submitPayment; the last is sent
 * as a bank payment with a code derived from cardType. Credit and debit cards first open the CVV
 * screen, and onActivityResult turns its result into the payment.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import kotlin.jvm.internal.Ref
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.extension.orZero
import th.com.braravia.android.common.extension.toBankCode
import th.com.braravia.android.common.extension.toPaymentMethod

class BuyNowAlertListener(
    private val activity: MyPackageDetailActivity,
    private val selectedIndex: Ref.IntRef
) : AlertListener {
    override fun onConfirm() {
        // The index comes from selectPaymentChannel and must be within creditCards when the button
        // is tapped, or this lookup throws.
        val card = activity.creditCards[selectedIndex.element]
        when (card.method) {
            "RLP" -> MyPackageDetailActivity.submitPayment(
                activity, method = "rlp",
                campaignId = activity.campaignId
            )

            "CREDIT_CARD",
            "DEBIT_CARD" -> {
                activity.openCvvScreen(
                    card.cardNumber.toString(),
                    card.method.toString().toPaymentMethod(),
                    card.cardReferenceId.toString(),
                    card.cardType.toString()
                )
            }

            "COIN" -> {
                // A missing wallet or coin value counts as 0.0, and an equal balance is enough.
                // With 100 coins and a price of 100 the payment goes ahead; with a price of 150
                // the coin shop prompt opens instead.
                val coins = activity.walletInfo?.coin?.toDouble() ?: 0.0
                val msg = activity.getString(R.string.text_not_enough_coin)
                if (coins >= activity.packageData?.price.orZero()) {
                    MyPackageDetailActivity.submitPayment(
                        activity,
                        method = "coin",
                        campaignId = activity.campaignId
                    )
                } else {
                    DialogManager.showConfirm(activity, msg, CoinShopRedirectListener(activity))
                }
            }

            else -> MyPackageDetailActivity.submitPayment(
                activity, method = "bank",
                campaignId = activity.campaignId, bankCode = card.cardType.orEmpty().toBankCode()
            )
        }
    }
}
