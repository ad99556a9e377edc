/*
 * Forwards the set-default-card body to paymentRepository and returns its
 * Resource<CreditCardListResponse?> unchanged; requestSetDefaultCardData runs it on
 * Dispatchers.IO.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import th.com.braravia.android.common.module.payment.api.request.SetDefaultCardBody
import th.com.braravia.android.common.module.payment.api.response.CreditCardListResponse
import th.com.braravia.android.network.remote.Resource

internal suspend fun PaymentViewModel.requestSetDefaultCardResult(body: SetDefaultCardBody): Resource<CreditCardListResponse?> =
    paymentRepository.requestSetDefaultCardRepo(body)
