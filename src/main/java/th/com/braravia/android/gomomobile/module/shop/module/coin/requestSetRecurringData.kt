/*
 * Sets setDefaultCardSuperDuperResult to a loading Resource, then to the Resource returned for the
 * SetRecurringBody request.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.payment.api.request.SetRecurringBody
import th.com.braravia.android.network.remote.Resource

internal suspend fun PaymentViewModel.requestSetRecurringData(body: SetRecurringBody){
    setDefaultCardSuperDuperResult.value = Resource.loading()
    // Runs on Dispatchers.IO; the assignment below happens only if this call returns rather than
    // throws.
    val result = withContext(Dispatchers.IO) {
        requestSetRecurringResult(body)
    }
    setDefaultCardSuperDuperResult.value = result
}
