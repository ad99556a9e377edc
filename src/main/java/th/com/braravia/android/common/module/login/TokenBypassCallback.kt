/*
 * Resumes a suspended token-bypass request with its Resource. On success it first writes the
 * reply's rocketToken to the repository database, or an empty string if any part of the reply is
 * missing.
 */
package th.com.braravia.android.common.module.login

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.login.model.response.TokenBypassResponse
import th.com.braravia.android.network.remote.Resource

class TokenBypassCallback(
        private val continuation: Continuation<Resource<TokenBypassResponse>>,
        private val repository: LoginRepository
) : GenericCallBack<TokenBypassResponse> {

    override fun onSuccess(resource: Resource<TokenBypassResponse>) {
        val database = repository.database

        val tokenBypassResponse = resource.data as TokenBypassResponse?

        database.setToken(tokenBypassResponse?.data?.rocketToken ?: "")

        // Because the resume comes last, the token write has already run when the caller
        // continues.
        continuation.resume(resource)
    }

    override fun onError(resource: Resource<TokenBypassResponse>) {
        continuation.resume(resource)
    }

}
