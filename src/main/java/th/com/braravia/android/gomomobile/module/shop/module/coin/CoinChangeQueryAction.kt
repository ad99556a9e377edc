package th.com.braravia.android.gomomobile.module.shop.module.coin

import th.com.braravia.android.common.module.payment.api.request.QueryResultBody
import th.com.braravia.android.common.utils.urlscheme.SuperDuperSchemeData

// Every index runs the same gateway log query for the transaction carried by the scheme data.
internal class CoinChangeQueryAction(
    private val activity: CoinChangePaymentActivity,
    private val schemeData: SuperDuperSchemeData,
    private val index: Int
) : () -> Unit {
    /**
     * Both branches issue the same query. The transaction id comes from the scheme data, not from
     * the activity.
     */
    override fun invoke() {

        when (index) {
            0 -> {
                // When the scheme data carries no transactionId, the query is sent with an empty
                // id.
                activity.viewModel.requestSuperDuperPaymentGateWayLogData(
                    QueryResultBody(
                        activity.coinId,
                        schemeData.transactionId.orEmpty()
                    )
                )
            }
            else -> {
                // Any index other than 0 runs the same query, with an empty id likewise.
                activity.viewModel.requestSuperDuperPaymentGateWayLogData(
                    QueryResultBody(
                        activity.coinId,
                        schemeData.transactionId.orEmpty()
                    )
                )
            }
        }

    }
}
