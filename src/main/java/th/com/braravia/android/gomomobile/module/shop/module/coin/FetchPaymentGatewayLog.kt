package th.com.braravia.android.gomomobile.module.shop.module.coin


import th.com.braravia.android.common.module.payment.api.response.PaymentGateWayResponse
import th.com.braravia.android.network.remote.Resource

/**
 * Suspends until the repository returns the gateway log of transactionId.
 */
internal suspend fun PaymentViewModel.fetchPaymentGateWayLog(
    transactionId: String
): Resource<PaymentGateWayResponse> {
    return paymentRepository.requestPaymentGateWayLogRepo(transactionId)
}
