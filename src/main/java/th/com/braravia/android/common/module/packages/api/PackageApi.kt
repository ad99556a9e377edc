/*
 * Declares two Retrofit GET endpoints for package data, each returning a Call that sends nothing
 * until the caller executes or enqueues it. The converter configured on the Retrofit instance
 * parses each response body into its response model.
 */
package th.com.braravia.android.common.module.packages.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import th.com.braravia.android.common.module.packages.model.response.PackageDataResponse
import th.com.braravia.android.common.module.packages.model.response.PackageListCoinsResponse

interface PackageApi {

    /**
     * Because the path starts with a slash, Retrofit resolves it against the host root and drops
     * any path segment in the base URL.
     */
    @Headers(value = arrayOf("Content-Type: application/json;charset=utf-8"))
    @GET("/api/package/list/coins")
    fun fetchCoinPackages(): Call<PackageListCoinsResponse>

    /**
     * Retrofit writes the Boolean query value as true or false and URL-encodes campaignConfigType.
     */
    @Headers(value = arrayOf("Content-Type: application/json;charset=utf-8"))
    @GET("/api/package/revamp")
    fun fetchRevampPackages(@Query("newUserOnly") newUserOnly: Boolean, @Query("campaignConfigType") campaignConfigType: String): Call<PackageDataResponse>

}
