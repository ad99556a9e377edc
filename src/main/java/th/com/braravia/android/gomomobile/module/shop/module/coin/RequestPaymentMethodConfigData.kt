/*
 * Asks paymentRepository for payment method configuration for a coin id and quantity, and
 * publishes loading and then the result in buyPackageResult.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.payment.api.response.PaymentMethodResponse
import th.com.braravia.android.network.remote.Resource

/**
 * coinId and quantity are passed through as strings, with no parsing or checks.
 */
suspend fun PaymentViewModel.requestPaymentMethodConfigData(coinId: String, quantity: String) {
    buyPackageResult.value = Resource.loading()
    withContext(Dispatchers.IO) {
        requestPaymentMethodConfigResult(coinId, quantity)
    }.also { buyPackageResult.value = it }
}

/**
 * The first repository argument is always the fixed string "manage-card-gomo"; only coinId and
 * quantity change from call to call.
 */
private suspend fun PaymentViewModel.requestPaymentMethodConfigResult(coinId: String, quantity: String): Resource<PaymentMethodResponse> =
    paymentRepository.requestPaymentMethodConfigRepo("manage-card-gomo", coinId, quantity)
