package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlin.coroutines.suspendCoroutine

import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.payment.DeleteCreditCardCallback
import th.com.braravia.android.common.module.payment.api.response.DeleteCreditCardResponse
import th.com.braravia.android.network.remote.Resource

/**
 * Suspends until DeleteCreditCardCallback resumes the continuation; the request cannot be
 * cancelled once sent.
 */
internal suspend fun PaymentViewModel.fetchDeleteCreditCard(
    cardId: String
): Resource<DeleteCreditCardResponse> {
    return suspendCoroutine { continuation ->
        paymentRepository.execute(
            ApiServiceFactory.paymentApi.deleteCreditCard(cardId),
            DeleteCreditCardCallback(continuation)
        )
    }
}
