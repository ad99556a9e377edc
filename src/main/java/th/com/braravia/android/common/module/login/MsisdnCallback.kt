/*
 * Resumes a suspended caller with the MSISDN lookup result, whether the call succeeded or failed.
 */
package th.com.braravia.android.common.module.login

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.login.model.response.MsisdnResponse
import th.com.braravia.android.network.remote.Resource

class MsisdnCallback(
        private val continuation: Continuation<Resource<MsisdnResponse>>
) : GenericCallBack<MsisdnResponse> {

    override fun onSuccess(resource: Resource<MsisdnResponse>) {
        continuation.resume(resource)
    }

    /**
     * A second resume of the same continuation throws IllegalStateException, so each request needs
     * a new instance.
     */
    override fun onError(resource: Resource<MsisdnResponse>) {
        continuation.resume(resource)
    }

}
