/*
 * Delegates the SetRecurringBody to paymentRepository and returns its
 * Resource<SetRecurringResponse?> unchanged; requestSetRecurringData calls it on Dispatchers.IO.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import th.com.braravia.android.common.module.payment.api.request.SetRecurringBody
import th.com.braravia.android.common.module.payment.api.response.SetRecurringResponse
import th.com.braravia.android.network.remote.Resource

internal suspend fun PaymentViewModel.requestSetRecurringResult(body: SetRecurringBody): Resource<SetRecurringResponse?> =
    paymentRepository.requestSetRecurringRepo(body)
