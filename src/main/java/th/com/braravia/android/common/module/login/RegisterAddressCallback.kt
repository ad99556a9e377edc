/*
 * Turns a callback request into a coroutine result: success and error both resume the waiting
 * continuation with the Resource unchanged, so the caller tells the outcomes apart from the
 * Resource itself, not from an exception.
 */
package th.com.braravia.android.common.module.login

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.login.model.response.RegisterAddressResponse
import th.com.braravia.android.network.remote.Resource

class RegisterAddressCallback(
        private val continuation: Continuation<Resource<RegisterAddressResponse>>
) : GenericCallBack<RegisterAddressResponse> {

    override fun onSuccess(resource: Resource<RegisterAddressResponse>) {
        continuation.resume(resource)
    }

    override fun onError(resource: Resource<RegisterAddressResponse>) {
        continuation.resume(resource)
    }

}
