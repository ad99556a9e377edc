package th.com.braravia.android.common.module.login

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.profile.model.response.TokenKycResponse
import th.com.braravia.android.network.remote.Resource

class TokenKycCallback(
        private val continuation: Continuation<Resource>,
        private val repository: LoginRepository
) : GenericCallBack<TokenKycResponse> {

    override fun onSuccess(resource: Resource) {
        continuation.resume(resource)

        ApiServiceFactory.loginApiInstance = null

        val database = repository.getDatabase()

        val tokenKycResponse = resource.data as TokenKycResponse?

        database.setSecondaryValues(tokenKycResponse?.data?.token ?: "", tokenKycResponse?.data?.channel ?: "")
    }

    override fun onError(resource: Resource) {
        continuation.resume(resource)
    }

}
