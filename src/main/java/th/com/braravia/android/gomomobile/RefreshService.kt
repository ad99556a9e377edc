/*
 * Declares the Retrofit call that posts to the refresh endpoint with fixed JSON, language, network
 * and channel headers, returning a RefreshResponse.
 */
package th.com.braravia.android.gomomobile

import retrofit2.Call
import retrofit2.http.Headers
import retrofit2.http.POST

import th.com.braravia.android.common.module.login.model.response.RefreshResponse

internal interface RefreshService {
    @Headers(
        "Content-Type: application/json;charset=utf-8",
        "language: th",
        "network:GOMO",
        "channel:ANDROID"
    )
    @POST("/api/auth/refresh")
    fun requestRefreshToken(): Call<RefreshResponse>
}
