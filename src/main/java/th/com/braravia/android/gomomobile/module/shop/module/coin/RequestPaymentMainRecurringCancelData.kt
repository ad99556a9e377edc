package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.payment.api.request.PaymentMainRecurringCancelBody
import th.com.braravia.android.common.module.payment.api.response.PaymentMainRecurringCancelResponse
import th.com.braravia.android.network.remote.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Loading is set first so observers see it before any response. The outcome replaces it once the
 * IO block finishes.
 */
suspend fun PaymentViewModel.requestPaymentMainRecurringCancelData(body: PaymentMainRecurringCancelBody) {
    paymentMainRecurringCancelResult.value = Resource.loading()
    withContext(Dispatchers.IO) {
        requestPaymentMainRecurringCancelResult(body)
    }.also { paymentMainRecurringCancelResult.value = it }
}

/**
 * Bridges the repository callback to a suspend call. suspendCoroutine is not cancellable, so
 * cancelling the caller does not end this wait.
 */
private suspend fun PaymentViewModel.requestPaymentMainRecurringCancelResult(body: PaymentMainRecurringCancelBody): Resource<PaymentMainRecurringCancelResponse> = suspendCoroutine {
    paymentRepository.execute(ApiServiceFactory.getPaymentApi().cancelRecurring(body)) { response ->
        it.resume(response)
    }
}
