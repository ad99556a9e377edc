/*
 * Holds one shared repository that posts the check-KYC multipart form and turns Retrofit's
 * asynchronous callback into a suspending result. Each call builds a fresh service through
 * ApiServiceLibFactory, then suspends until CreateCallCallback resumes it.
 */
package th.co.bribeza.kyc_lib.network.repository

import okhttp3.MultipartBody
import retrofit2.Call
import th.co.bribeza.kyc_lib.network.ServiceManagerLib
import th.co.bribeza.kyc_lib.network.factory.ApiServiceLibFactory
import th.co.bribeza.kyc_lib.network.remote.KYCResource
import th.co.bribeza.kyc_lib.network.response.ProfileCheckKycResponse
import th.co.bribeza.kyc_lib.utils.ValueTemp
import kotlin.coroutines.suspendCoroutine

internal class AuthRepository private constructor(): BaseRepository() {

    private object Holder {
        val instance = AuthRepository()
    }

    companion object {
        val INSTANCE: AuthRepository by lazy { Holder.instance }
    }

    private val serviceManager = ServiceManagerLib.getInstance()

    /**
     * Posts the check-KYC form and waits for the reply. The session token (kycToken) is sent as
     * Authorization when there is one, else the token the host set.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun requestProfileCheckKycRepo(
        body: MultipartBody,
        token: String?,
        kycToken: String
    ): KYCResource<ProfileCheckKycResponse> {
        // An empty kycToken falls back to the host-set value, so kycToken "" sends
        // ValueTemp.authorization.
        val authorization = if (kycToken.isNotEmpty()) kycToken else ValueTemp.authorization
        val service = ApiServiceLibFactory.create(authorization)
        // Generics are erased, so the final cast is unchecked and a body of another type fails
        // only where data is read.
        return suspendCoroutine<Any> { continuation ->
            (service.checkKyc(body) as Call<Any>).enqueue(CreateCallCallback(ProfileCheckKycCallback(continuation)))
        } as KYCResource<ProfileCheckKycResponse>
    }

}
