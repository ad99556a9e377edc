/*
 * Delivers the KYC token reply to a suspended caller. On success it then calls clearApis and saves
 * the reply's token and channel through setSecondaryValues.
 */
package th.com.braravia.android.common.module.login

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.profile.model.response.TokenKycResponse
import th.com.braravia.android.network.remote.Resource

class TokenKycCallback(
        private val continuation: Continuation<Resource<TokenKycResponse>>,
        private val repository: LoginRepository
) : GenericCallBack<TokenKycResponse> {

    override fun onSuccess(resource: Resource<TokenKycResponse>) {
        // The caller resumes before the clear and save below run.
        continuation.resume(resource)

        ApiServiceFactory.clearApis()

        val database = repository.database

        // A null data or field becomes an empty string for that value, so both values are written
        // every time.
        val tokenKycResponse = resource.data as TokenKycResponse?

        database.setSecondaryValues(tokenKycResponse?.data?.token ?: "", tokenKycResponse?.data?.channel ?: "")
    }

    override fun onError(resource: Resource<TokenKycResponse>) {
        continuation.resume(resource)
    }

}
