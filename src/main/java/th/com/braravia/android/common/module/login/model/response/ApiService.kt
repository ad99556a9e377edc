/*
 * Retrofit interface for the registration check-status GET call.
 */
package th.com.braravia.android.common.module.login.model.response

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface ApiService {
    /**
     * The leading slash resolves against the host root, so any path segment in the base URL is
     * dropped.
     */
    @GET("/api/register/check-status")
    @Headers("Content-Type: application/json;charset=utf-8")
    suspend fun requestCheckStatus(): Response<CheckStatusResponse>
}
