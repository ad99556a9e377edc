/*
 * Hands the login-session reply back to a suspended caller, and both outcomes resume the stored
 * continuation with the Resource unchanged.
 */
package th.com.braravia.android.common.module.login

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.profile.model.response.LoginSessionResponse
import th.com.braravia.android.network.remote.Resource

class LoginSessionTokenCallback(
        private val continuation: Continuation<Resource<LoginSessionResponse>>
) : GenericCallBack<LoginSessionResponse> {

    override fun onSuccess(resource: Resource<LoginSessionResponse>) {
        continuation.resume(resource)
    }

    /**
     * A continuation from suspendCoroutine may be resumed only once, so each instance must get a
     * single callback.
     */
    override fun onError(resource: Resource<LoginSessionResponse>) {
        continuation.resume(resource)
    }

}
