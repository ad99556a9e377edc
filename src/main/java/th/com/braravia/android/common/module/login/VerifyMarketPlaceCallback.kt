/*
 * Turns the marketplace-verification reply into a coroutine result: either callback resumes the
 * continuation with the received Resource.
 */
package th.com.braravia.android.common.module.login

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.login.model.response.VerifyMkpResponse
import th.com.braravia.android.network.remote.Resource

class VerifyMarketPlaceCallback(
        private val continuation: Continuation<Resource<VerifyMkpResponse>>
) : GenericCallBack<VerifyMkpResponse> {

    override fun onSuccess(resource: Resource<VerifyMkpResponse>) {
        continuation.resume(resource)
    }

    /**
     * Errors arrive as ordinary Resource values, so the caller receives them as a return value
     * rather than an exception.
     */
    override fun onError(resource: Resource<VerifyMkpResponse>) {
        continuation.resume(resource)
    }

}
