/*
 * Deletes a saved card by id through the view model and publishes the outcome.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import th.com.braravia.android.network.remote.Resource

/**
 * Observers of packageDiscountResult see loading, then the delete result.
 */
internal suspend fun PaymentViewModel.deleteCreditCard(
    cardId: String
) {
    val context = packageDiscountResult
    context.value = Resource.loading()
    // withContext resumes in the caller's context, so this assignment does not run on the IO
    // dispatcher.
    context.value = withContext(Dispatchers.IO) {
        fetchDeleteCreditCard(cardId =cardId)
    }
}
