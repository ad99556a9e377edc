/*
 * Sends the gateway log query for a coin purchase: invoke wraps the activity's coinId and
 * transactionId in a QueryResultBody and passes it to the view model. It reads both values at call
 * time, so it sends whatever transactionId the payment-request success branch of
 * CoinBankingResultHandler last stored on the activity.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import th.com.braravia.android.common.module.payment.api.request.QueryResultBody

// Every index runs the same gateway log query for the current coin and transaction.
internal class CoinBankingQueryAction(
    private val activity: CoinBankingPaymentActivity,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                // If this runs before any payment succeeded, the body carries whatever
                // transactionId the activity started with.
                activity.viewModel.requestSuperDuperPaymentGateWayLogData(
                    QueryResultBody(
                        activity.coinId,
                        activity.transactionId
                    )
                )
            }
            1 -> {
                activity.viewModel.requestSuperDuperPaymentGateWayLogData(
                    QueryResultBody(
                        activity.coinId,
                        activity.transactionId
                    )
                )
            }
            2 -> {
                activity.viewModel.requestSuperDuperPaymentGateWayLogData(
                    QueryResultBody(
                        activity.coinId,
                        activity.transactionId
                    )
                )
            }
            else -> {
                activity.viewModel.requestSuperDuperPaymentGateWayLogData(
                    QueryResultBody(
                        activity.coinId,
                        activity.transactionId
                    )
                )
            }
        }
    }
}
