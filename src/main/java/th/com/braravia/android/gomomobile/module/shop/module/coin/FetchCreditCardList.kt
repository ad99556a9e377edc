package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlin.coroutines.suspendCoroutine

import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.payment.CreditCardListCallback
import th.com.braravia.android.common.module.payment.api.response.CreditCardListResponse
import th.com.braravia.android.network.remote.Resource

/**
 * Resumes only when CreditCardListCallback resumes the continuation; a callback that never resumes
 * leaves the caller suspended.
 */
internal suspend fun PaymentViewModel.fetchCreditCardList(
    coinId: String,
    quantity: String
): Resource<CreditCardListResponse> {
    // suspendCoroutine is not cancellable, and resuming it a second time throws
    // IllegalStateException.
    return suspendCoroutine { continuation ->
        paymentRepository.execute(
            // An empty coin id falls back to the request without parameters
            if (coinId.isNotEmpty()) {
                // quantity is sent only when coinId is non-empty; otherwise it is ignored.
                ApiServiceFactory.paymentApi.getCreditCardList(coinId, quantity)
            } else {
                ApiServiceFactory.paymentApi.getDefaultCreditCardList()
            },
            CreditCardListCallback(continuation)
        )
    }
}
