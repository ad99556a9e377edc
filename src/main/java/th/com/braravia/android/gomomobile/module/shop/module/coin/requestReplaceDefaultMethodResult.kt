/*
 * Forwards the replace-default-method body unchanged to paymentRepository and returns its Resource
 * as is, with no dispatcher switch of its own; requestReplaceDefaultMethodData calls it inside
 * Dispatchers.IO.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import th.com.braravia.android.common.module.payment.api.request.ReplaceMethodBody
import th.com.braravia.android.common.module.payment.api.response.ReplaceDefaultMethodResponse
import th.com.braravia.android.network.remote.Resource

internal suspend fun PaymentViewModel.requestReplaceDefaultMethodResult(body: ReplaceMethodBody): Resource<ReplaceDefaultMethodResponse?> =
    paymentRepository.requestReplaceDefaultMethodRepo(body)
