/*
 * Sends a SuperDuperPayPaymentBody to paymentRepository on the IO dispatcher and exposes loading,
 * then the returned Resource, through creditCardListResult.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.payment.api.request.SuperDuperPayPaymentBody
import th.com.braravia.android.common.module.payment.api.response.SuperDuperPayPaymentResponse
import th.com.braravia.android.network.remote.Resource

suspend fun PaymentViewModel.requestPaymentSuperDuperPayData(body: SuperDuperPayPaymentBody) {
    // Every call writes this same field twice, so a second call that overlaps the first can
    // replace its state.
    creditCardListResult.value = Resource.loading()
    withContext(Dispatchers.IO) {
        requestPaymentSuperDuperPayResult(body)
    }.also { creditCardListResult.value = it }
}

private suspend fun PaymentViewModel.requestPaymentSuperDuperPayResult(body: SuperDuperPayPaymentBody): Resource<SuperDuperPayPaymentResponse> =
    paymentRepository.requestPaymentSuperDuperPayRepo(body)
