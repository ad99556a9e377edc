/*
 * Singleton repository that turns callback-based login API calls into suspend functions. Each
 * method suspends and hands createCall the API call plus a matching callback that holds the
 * continuation. It returns whatever Resource that callback resumes with, whether the call
 * succeeded or failed. Callbacks that are given this also write results to the inherited database.
 */
package th.com.braravia.android.common.module.login

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.login.model.response.RegisterAddressResponse

import th.com.braravia.android.common.base.BaseRepository
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.login.model.request.VerifySerialBody
import th.com.braravia.android.common.module.login.model.response.TokenBypassBody
import th.com.braravia.android.common.module.login.model.response.TokenBypassResponse
import th.com.braravia.android.common.module.login.model.response.VerifyMkpResponse
import th.com.braravia.android.common.module.profile.model.response.DummyTokenResponse
import th.com.braravia.android.common.module.profile.model.response.TokenKycResponse
import th.com.braravia.android.network.remote.Resource

class LoginRepository : BaseRepository() {

    /**
     * define single instance of LoginRepository
     */
    companion object {
        /**
         * lazy in its default mode synchronizes the first read, and Holder builds its instance
         * once when first touched, so getInstance returns the same object every time.
         */
        val lazyInstance = lazy { Holder.instance }

        fun getInstance(): LoginRepository = lazyInstance.value
    }

    /**
     * holder instance of LoginRepository
     */
    object Holder {
        val instance = LoginRepository()
    }

    private val apiManager = LoginApiManager.lazyInstance.value

    /**
     * Passing this lets DummyTokenCallback reach database, but it resumes the caller before it
     * stores the decrypted payload.
     */
    suspend fun requestDummyTokenRepo(): Resource<DummyTokenResponse> {
        return suspendCoroutine { continuation ->
            createCall(ApiServiceFactory.getLoginApi().requestDummyToken(), DummyTokenCallback(continuation, this))
        }
    }

    /**
     * Unlike the dummy and KYC paths, TokenBypassCallback stores the token before it resumes, so
     * this returns only after that write.
     */
    suspend fun requestTokenBypassRepo(tokenBypassBody: TokenBypassBody): Resource<TokenBypassResponse> {
        return suspendCoroutine { continuation ->
            createCall(
                ApiServiceFactory.getLoginApi().requestTokenBypass(tokenBypassBody),
                TokenBypassCallback(
                    continuation,
                    this
                )
            )
        }
    }

    /**
     * The verify and register-address callbacks only resume with the Resource and touch no stored
     * state.
     */
    suspend fun requestVerifyMarketPlaceRepo(verifySerialBody: VerifySerialBody): Resource<VerifyMkpResponse> {
        return suspendCoroutine { continuation ->
            createCall(ApiServiceFactory.getLoginApi().requestVerifyMarketPlace(verifySerialBody), VerifyMarketPlaceCallback(continuation))
        }
    }

    suspend fun requestRegisterAddressRepo(): Resource<RegisterAddressResponse> {
        return suspendCoroutine { continuation ->
            createCall(ApiServiceFactory.getLoginApi().requestRegisterAddress(), RegisterAddressCallback(continuation))
        }
    }

    /**
     * TokenKycCallback resumes first and only then saves token and channel.
     */
    suspend fun requestTokenKycRepo(): Resource<TokenKycResponse> {
        return suspendCoroutine { continuation ->
            createCall(ApiServiceFactory.getLoginApi().requestTokenKyc(), TokenKycCallback(continuation, this))
        }
    }

}
