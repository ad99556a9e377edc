/*
 * Passes a card id straight to the payment repository's delete request and returns its Resource
 * unchanged.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin


import th.com.braravia.android.common.module.payment.api.response.DeleteCreditCardResponse
import th.com.braravia.android.network.remote.Resource

/**
 * Suspends until the repository returns the delete result.
 */
internal suspend fun PaymentViewModel.fetchDeleteCreditCard(
    cardId: String
): Resource<DeleteCreditCardResponse> {
    // The caller picks the dispatcher; this call adds none.
    return paymentRepository.requestDeleteCreditCardRepo(cardId)
}
