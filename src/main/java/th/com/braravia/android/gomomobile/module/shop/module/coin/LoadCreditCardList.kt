/*
 * Loads the saved card list for a coin id and quantity, switching to the IO dispatcher for the
 * repository call.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import th.com.braravia.android.network.remote.Resource

/**
 * Publishes loading first, then the fetched Resource, on configBuyPackageResult.
 */
internal suspend fun PaymentViewModel.loadCreditCardList(
    coinId: String,
    quantity: String
) {
    val context = configBuyPackageResult
    // Set before the fetch so observers can show progress while it suspends.
    context.value = Resource.loading()
    context.value = withContext(Dispatchers.IO) {
        // fetchCreditCardList forwards both arguments to the repository unchanged.
        fetchCreditCardList(
            coinId = coinId,
            quantity = quantity
        )
    }
}
