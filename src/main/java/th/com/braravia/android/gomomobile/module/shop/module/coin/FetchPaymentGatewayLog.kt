package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlin.coroutines.suspendCoroutine

import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.payment.PaymentGateWayLogCallback
import th.com.braravia.android.common.module.payment.api.response.PaymentGateWayResponse
import th.com.braravia.android.network.remote.Resource

/**
 * Suspends until PaymentGateWayLogCallback resumes the continuation; cancelling the caller does
 * not stop the wait.
 */
internal suspend fun PaymentViewModel.fetchPaymentGateWayLog(
    transactionId: String
): Resource<PaymentGateWayResponse> {
    return suspendCoroutine { continuation ->
        paymentRepository.execute(
            ApiServiceFactory.paymentApi.getPaymentGateWayLog(transactionId),
            PaymentGateWayLogCallback(continuation)
        )
    }
}
