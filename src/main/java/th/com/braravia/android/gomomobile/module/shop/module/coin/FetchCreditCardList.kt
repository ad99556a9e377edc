package th.com.braravia.android.gomomobile.module.shop.module.coin


import th.com.braravia.android.common.module.payment.api.response.CreditCardListResponse
import th.com.braravia.android.network.remote.Resource

/**
 * Suspends until the repository returns the saved cards.
 */
internal suspend fun PaymentViewModel.fetchCreditCardList(
    coinId: String,
    quantity: String
): Resource<CreditCardListResponse> {
    // An empty coin id falls back to the request without parameters; quantity is sent only with a coin id.
    return paymentRepository.requestCreditCardListRepo(coinId, quantity)
}
