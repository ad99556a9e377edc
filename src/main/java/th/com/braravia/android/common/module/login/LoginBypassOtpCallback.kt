/*
 * Adapts the OTP-bypass login reply to a suspended coroutine by resuming its continuation with the
 * received Resource.
 */
package th.com.braravia.android.common.module.login

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.login.model.response.LoginResponse
import th.com.braravia.android.network.remote.Resource

class LoginBypassOtpCallback(
        private val continuation: Continuation<Resource<LoginResponse>>
) : GenericCallBack<LoginResponse> {

    override fun onSuccess(resource: Resource<LoginResponse>) {
        continuation.resume(resource)
    }

    /**
     * Errors resume normally too, so the caller gets the error Resource as a return value.
     */
    override fun onError(resource: Resource<LoginResponse>) {
        continuation.resume(resource)
    }

}
