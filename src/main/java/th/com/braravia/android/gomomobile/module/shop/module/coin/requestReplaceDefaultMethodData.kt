/*
 * Sets paymentMethodConfigResult to a loading Resource, then to the Resource the repository
 * returns for the replace-default-method request.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.payment.api.request.ReplaceMethodBody
import th.com.braravia.android.network.remote.Resource

internal suspend fun PaymentViewModel.requestReplaceDefaultMethodData(body: ReplaceMethodBody){
    paymentMethodConfigResult.value = Resource.loading()
    // The repository call runs on Dispatchers.IO, and the result is assigned after resuming on the
    // caller's context.
    val result = withContext(Dispatchers.IO) {
        requestReplaceDefaultMethodResult(body)
    }
    paymentMethodConfigResult.value = result
}
