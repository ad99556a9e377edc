package th.com.braravia.android.common.module.login

import kotlin.coroutines.suspendCoroutine

import th.com.braravia.android.common.base.BaseRepository
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.login.model.response.TokenBypassBody
import th.com.braravia.android.network.remote.Resource

class LoginRepository : BaseRepository() {

    /**
     * define single instance of LoginRepository
     */
    companion object {
        val lazyInstance = lazy { Holder.instance }
    }

    /**
     * holder instance of LoginRepository
     */
    object Holder {
        val instance = LoginRepository()
    }

    private val apiManager = LoginApiManager.lazyInstance.value

    suspend fun requestDummyTokenRepo(): Resource {
        return suspendCoroutine { continuation ->
            createCall(ApiServiceFactory.clearApis().requestDummyToken(), DummyTokenCallback(continuation, this))
        }
    }

    suspend fun requestTokenBypassRepo(tokenBypassBody: TokenBypassBody): Resource {
        return suspendCoroutine { continuation ->
            createCall(
                ApiServiceFactory.clearApis().requestTokenBypass(tokenBypassBody),
                TokenBypassCallback(
                    continuation,
                    this
                )
            )
        }
    }

    suspend fun requestTokenKycRepo(): Resource {
        return suspendCoroutine { continuation ->
            createCall(ApiServiceFactory.clearApis().requestTokenKyc(), TokenKycCallback(continuation, this))
        }
    }

}
