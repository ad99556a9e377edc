/*
 * Adapts Retrofit's callback to the suspended repository call. Each outcome resumes the stored
 * continuation once with a KYCResource.
 */
package th.co.bribeza.kyc_lib.network.repository

import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import th.co.bribeza.kyc_lib.network.remote.KYCResource
import th.co.bribeza.kyc_lib.network.remote.Status

internal class CreateCallCallback(
    private val callback: ProfileCheckKycCallback,
) : Callback<Any> {
    override fun onFailure(call: Call<Any>, e: Throwable) {
        callback.continuation.resume(KYCResource(Status.ERROR, null, null))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // A 2xx reply gives SUCCESS, but body() can still be null, so data may be null.
            callback.continuation.resume(KYCResource(Status.SUCCESS, response.body(), null))
        } else {
            // Replies outside 2xx give ERROR with the raw error body text as the message.
            callback.continuation.resume(KYCResource(Status.ERROR, null, response.errorBody()?.string()))
        }
    }
}
