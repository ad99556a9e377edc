/*
 * When a payment channel row is tapped, the confirm button is styled as enabled and its click
 * handler is replaced with one bound to that row's position, so the most recent tap decides what
 * confirm does. On confirm, handlePaymentSelection branches on the row's paymentLane. The credit
 * card, debit card and RLP lanes send a pay-coin request through the activity's viewModel with the
 * matching method string. Internet banking opens CoinBankingPaymentActivity with the banking items
 * and coin details.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import android.os.Bundle

import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.module.payment.api.request.CoinMetaData
import th.com.braravia.android.common.module.payment.api.request.SuperDuperPayCoinBody
import th.com.braravia.android.common.module.payment.model.PaymentChannelItem

class PaymentItemClickListener(
    val activity: CoinChangePaymentActivity,
    val paymentItems: ArrayList<PaymentChannelItem>,
) : CallBackRvClickListener {
    /**
     * Each tap replaces the previous click listener, and the position is captured when the
     * listener is set.
     */
    override fun onItemClick(position: Int) {

        activity.binding.btnConfirmPayment.applyEnabledStyle()

        activity.binding.btnConfirmPayment.setOnClickListener {
            handlePaymentSelection(
                paymentItems,
                position,
                activity
            )
        }

    }

    companion object {
        /**
         * The position must be a valid index into paymentItems, and activity.viewModel must
         * already be assigned by initData.
         */
        fun handlePaymentSelection(
            paymentItems: ArrayList<PaymentChannelItem>,
            position: Int,
            activity: CoinChangePaymentActivity,
        ) {

            // Lanes are matched as exact strings, and a lane outside these four makes confirm do
            // nothing.
            when (paymentItems[position].paymentLane) {
                "CREDIT_CARD" -> {

                    // Every pay-coin request carries the same coin id, campaign id and quantity
                    // that the activity read from its intent.
                    activity.viewModel.requestPayCoinData(
                        SuperDuperPayCoinBody(
                            method = "credit",
                            metaData = CoinMetaData(
                                coinId = activity.coinId,
                                coinCampaignId = activity.coinCampaignId,
                                quantity = activity.quantity
                            )
                        )
                    )


                }

                "INTERNET_BANKING" -> {

                    // Uses the same key names that CoinChangePaymentActivity reads in
                    // handleIntentData, plus the banking item list.
                    val bundle = Bundle().apply {

                        putParcelableArrayList(
                            "KEY_PAYMENT_BANKING_ITEM",
                            activity.bankingItems
                        )
                        putString("KEY_COIN_ID", activity.coinId)
                        putString("KEY_COIN_CAMPAIGN_ID", activity.coinCampaignId)
                        putString("KEY_QUANTITY", activity.quantity)
                    }
                    // Opens the banking screen with -1 as its request code and this bundle.
                    activity.openActivity(
                        CoinBankingPaymentActivity::class.java,
                        -1,
                        bundle
                    )
                }

                "DEBIT_CARD" -> {

                    // Same request as the credit card lane, except the method is "debit".
                    activity.viewModel.requestPayCoinData(
                        SuperDuperPayCoinBody(
                            method = "debit",
                            metaData = CoinMetaData(
                                coinId = activity.coinId,
                                coinCampaignId = activity.coinCampaignId,
                                quantity = activity.quantity
                            )
                        )
                    )
                }

                "RLP" -> {

                    // Same request as the card lanes, except the method is "rlp".
                    activity.viewModel.requestPayCoinData(
                        SuperDuperPayCoinBody(
                            method = "rlp",
                            metaData = CoinMetaData(
                                coinId = activity.coinId,
                                coinCampaignId = activity.coinCampaignId,
                                quantity = activity.quantity
                            )
                        )
                    )
                }
            }
        }
    }

}
