/*
 * Sends a PaymentMainRecurringCancelBody to paymentRepository on the IO dispatcher. While the call
 * is pending, paymentMainRecurringCancelResult holds loading; afterwards it holds the Resource
 * that comes back.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.payment.api.request.PaymentMainRecurringCancelBody
import th.com.braravia.android.common.module.payment.api.response.PaymentMainRecurringCancelResponse
import th.com.braravia.android.network.remote.Resource

suspend fun PaymentViewModel.requestPaymentMainRecurringCancelData(body: PaymentMainRecurringCancelBody) {
    // Loading is set before the thread switch, so observers see the pending state for the whole
    // call.
    paymentMainRecurringCancelResult.value = Resource.loading()
    withContext(Dispatchers.IO) {
        requestPaymentMainRecurringCancelResult(body)
    }.also { paymentMainRecurringCancelResult.value = it }
}

/**
 * The public function handles only dispatching and state, and this wrapper returns the
 * repository's Resource directly.
 */
private suspend fun PaymentViewModel.requestPaymentMainRecurringCancelResult(body: PaymentMainRecurringCancelBody): Resource<PaymentMainRecurringCancelResponse> =
    paymentRepository.requestPaymentMainRecurringCancelRepo(body)
