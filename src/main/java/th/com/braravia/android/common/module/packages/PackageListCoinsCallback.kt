/*
 * Adapts the coin package call to a suspended caller. Both success and error resume the
 * continuation with the response resource unchanged, so the caller must inspect the resource to
 * tell them apart.
 */
package th.com.braravia.android.common.module.packages

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.packages.model.response.PackageListCoinsResponse
import th.com.braravia.android.network.remote.Resource

internal class PackageListCoinsCallback(private val continuation: Continuation<Resource<PackageListCoinsResponse>>) :
        GenericCallBack<PackageListCoinsResponse> {

    override fun onSuccess(resultResponse: Resource<PackageListCoinsResponse>) {
        continuation.resume(resultResponse)
    }

    /**
     * The error is not thrown into the coroutine, so the suspended call returns normally.
     */
    override fun onError(resultResponse: Resource<PackageListCoinsResponse>) {
        continuation.resume(resultResponse)
    }

}
