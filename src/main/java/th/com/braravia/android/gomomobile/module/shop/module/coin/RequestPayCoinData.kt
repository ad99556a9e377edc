/*
 * Sends a SuperDuperPayCoinBody to paymentRepository and reports the outcome in
 * configOntopRecurringResult, first as loading and then as the Resource the repository returns.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.payment.api.request.SuperDuperPayCoinBody
import th.com.braravia.android.common.module.payment.api.response.SuperDuperPayPaymentResponse
import th.com.braravia.android.network.remote.Resource

suspend fun PaymentViewModel.requestPayCoinData(body: SuperDuperPayCoinBody) {
    configOntopRecurringResult.value = Resource.loading()
    // The repository call runs on Dispatchers.IO, and the result is stored only after withContext
    // returns, back on the caller's dispatcher.
    withContext(Dispatchers.IO) {
        requestPayCoinResult(body)
    }.also { configOntopRecurringResult.value = it }
}

private suspend fun PaymentViewModel.requestPayCoinResult(body: SuperDuperPayCoinBody): Resource<SuperDuperPayPaymentResponse> =
    paymentRepository.requestPayCoinRepo(body)
