/*
 * Sets paymentGatewayLogResult to a loading Resource, then to the Resource the repository returns
 * for the set-default-card request.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.payment.api.request.SetDefaultCardBody
import th.com.braravia.android.network.remote.Resource

internal suspend fun PaymentViewModel.requestSetDefaultCardData(body: SetDefaultCardBody){
    paymentGatewayLogResult.value = Resource.loading()
    // Loading is assigned before the IO switch, so it stays in place for the whole call; the final
    // value is set back on the caller's context.
    val result = withContext(Dispatchers.IO) {
        requestSetDefaultCardResult(body)
    }
    paymentGatewayLogResult.value = result
}
