/*
 * Loads the gateway log for a transaction id on the IO dispatcher, posting loading and then the
 * result to setRecurringResult.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import th.com.braravia.android.network.remote.Resource

internal suspend fun PaymentViewModel.loadPaymentGateWayLog(
    transactionId: String
) {
    val context = setRecurringResult
    context.value = Resource.loading()
    context.value = withContext(Dispatchers.IO) {
        fetchPaymentGateWayLog(transactionId = transactionId)
    }
}
