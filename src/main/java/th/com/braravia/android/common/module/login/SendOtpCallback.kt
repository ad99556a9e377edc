/*
 * Completes a suspended send-OTP request: onSuccess and onError both resume the held continuation
 * with the Resource they receive.
 */
package th.com.braravia.android.common.module.login

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.login.model.response.SendOTPResponse
import th.com.braravia.android.network.remote.Resource

class SendOtpCallback(
        private val continuation: Continuation<Resource<SendOTPResponse>>
) : GenericCallBack<SendOTPResponse> {

    override fun onSuccess(resource: Resource<SendOTPResponse>) {
        continuation.resume(resource)
    }

    /**
     * Keeps no state beyond the continuation, so each request needs its own instance.
     */
    override fun onError(resource: Resource<SendOTPResponse>) {
        continuation.resume(resource)
    }

}
