/*
 * Passes the SetDefaultSuperDuperBody straight to paymentRepository and returns its
 * Resource<ReplaceCreditCardResponse?>; the caller, requestSetDefaultCardSuperDuperData, supplies
 * the IO dispatcher.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import th.com.braravia.android.common.module.payment.api.request.SetDefaultSuperDuperBody
import th.com.braravia.android.common.module.payment.api.response.ReplaceCreditCardResponse
import th.com.braravia.android.network.remote.Resource

internal suspend fun PaymentViewModel.requestSetDefaultCardSuperDuperResult(body: SetDefaultSuperDuperBody): Resource<ReplaceCreditCardResponse?> =
    paymentRepository.requestSetDefaultCardSuperDuperRepo(body)
