/*
 * Returns the register-session reply to a waiting coroutine by resuming its continuation with the
 * same Resource from either callback.
 */
package th.com.braravia.android.common.module.login

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.profile.model.response.RegisterSessionResponse
import th.com.braravia.android.network.remote.Resource

class RegisterSessionTokenCallback(
        private val continuation: Continuation<Resource<RegisterSessionResponse>>
) : GenericCallBack<RegisterSessionResponse> {

    override fun onSuccess(resource: Resource<RegisterSessionResponse>) {
        continuation.resume(resource)
    }

    /**
     * Failure is delivered as a value, not an exception, so the caller branches on the Resource it
     * gets back.
     */
    override fun onError(resource: Resource<RegisterSessionResponse>) {
        continuation.resume(resource)
    }

}
