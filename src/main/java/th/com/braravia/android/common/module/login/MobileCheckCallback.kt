/*
 * Bridges the mobile-check reply into coroutine code: success and error each resume the
 * continuation with the given Resource.
 */
package th.com.braravia.android.common.module.login

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.login.model.response.MobileCheckResponse
import th.com.braravia.android.network.remote.Resource

class MobileCheckCallback(
        private val continuation: Continuation<Resource<MobileCheckResponse>>
) : GenericCallBack<MobileCheckResponse> {

    override fun onSuccess(resource: Resource<MobileCheckResponse>) {
        continuation.resume(resource)
    }

    /**
     * Nothing is thrown on error, so the caller must check the returned Resource itself.
     */
    override fun onError(resource: Resource<MobileCheckResponse>) {
        continuation.resume(resource)
    }

}
