/*
 * Asks the recurring-payment activity's view model for gateway log data, using a QueryResultBody
 * built from the activity's current coinId and reference. Every type value, including ones not
 * listed, sends this same request.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import th.com.braravia.android.common.module.payment.api.request.QueryResultBody

class CoinPaymentQueryAction(private val activity : CoinRecurringPaymentActivity, private val type :Int):()->Unit {
    override fun invoke() {
        when(type){
            0 ->{
                // The reference is read when invoke runs, so the query uses whatever value
                // CoinRecurringResultHandler last stored on the activity.
                activity.viewModel.requestSuperDuperPaymentGateWayLogData(
                        QueryResultBody(activity.coinId, activity.reference))
            }
            1 ->{
                activity.viewModel.requestSuperDuperPaymentGateWayLogData(
                        QueryResultBody(activity.coinId, activity.reference))
            }
            2 ->{
                activity.viewModel.requestSuperDuperPaymentGateWayLogData(
                        QueryResultBody(activity.coinId, activity.reference))
            }
            else ->{
                activity.viewModel.requestSuperDuperPaymentGateWayLogData(
                        QueryResultBody(activity.coinId, activity.reference))
            }
        }
    }
}
