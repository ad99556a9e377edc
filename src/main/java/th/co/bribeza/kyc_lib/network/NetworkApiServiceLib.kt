/*
 * Retrofit interface whose checkKyc posts a caller-built RequestBody and returns a Call of
 * ProfileCheckKycResponse.
 */
package th.co.bribeza.kyc_lib.network

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import th.co.bribeza.kyc_lib.network.response.ProfileCheckKycResponse

interface NetworkApiServiceLib {

    /**
     * The leading slash resolves this path against the host root, dropping any path that the base
     * URL carries.
     */
    @POST("/api/v2/profile/check-kyc")
    fun checkKyc(
            @Body body: RequestBody
    ): Call<ProfileCheckKycResponse>
}
