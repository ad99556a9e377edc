/*
 * Declares the profile, configuration, privilege and port-out endpoints for Retrofit, which builds
 * a Call from each method's annotations. All paths start with "/", so Retrofit resolves them
 * against the host of the base URL and drops any path the base URL has. Every method sends
 * Content-Type application/json;charset=utf-8: on bodyless requests it is just a header, and with
 * a @Body it replaces the media type of the converter's JSON body.
 */
package th.com.braravia.android.common.module.profile.api

import androidx.annotation.Keep
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import th.com.braravia.android.common.module.profile.model.request.DeleteSessionBody
import th.com.braravia.android.common.module.profile.model.request.FavoriteConfigBody
import th.com.braravia.android.common.module.profile.model.request.FcmSubscribeBody
import th.com.braravia.android.common.module.profile.model.request.PrivilegeInfoBody
import th.com.braravia.android.common.module.profile.model.request.SettingFlagBody
import th.com.braravia.android.common.module.profile.model.request.UpdateProfileInfoBody
import th.com.braravia.android.common.module.profile.model.request.VerifyIDCardBody
import th.com.braravia.android.common.module.profile.model.response.AvatarInfoResponse
import th.com.braravia.android.common.module.profile.model.response.AvatarListResponse
import th.com.braravia.android.common.module.profile.model.response.AvatarUpdateResponse
import th.com.braravia.android.common.module.profile.model.request.UpdateAvatarBody
import th.com.braravia.android.common.module.profile.model.response.CancelPortOutResponse
import th.com.braravia.android.common.module.profile.model.response.ChatBotResponse
import th.com.braravia.android.common.module.profile.model.response.ConfigVersionResponse
import th.com.braravia.android.common.module.profile.model.response.EmergencyResponse
import th.com.braravia.android.common.module.profile.model.response.FavouriteDataResponse
import th.com.braravia.android.common.module.profile.model.response.FcmSubscribeResponse
import th.com.braravia.android.common.module.profile.model.response.HelpInfoResponse
import th.com.braravia.android.common.module.profile.model.response.PrivilegeBarcodeResponse
import th.com.braravia.android.common.module.profile.model.response.PrivilegeCategoryInfoResponse
import th.com.braravia.android.common.module.profile.model.response.PrivilegeCategoryResponse
import th.com.braravia.android.common.module.profile.model.response.PrivilegeCategoryTypeResponse
import th.com.braravia.android.common.module.profile.model.response.PrivilegeSearchResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileAddPointResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileHistoryResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileInfoResponse
import th.com.braravia.android.common.module.profile.model.response.ProfilePackageMobileResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileRewardResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileReferreeResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileToggleSpeedResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileTokenMissionResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileUpdateInfoResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileUsageResponse
import th.com.braravia.android.common.module.profile.model.response.RequestPortOutResponse
import th.com.braravia.android.common.module.profile.model.response.SettingFlagResponse
import th.com.braravia.android.common.module.profile.model.response.ToggleSpeedChangeResponse
import th.com.braravia.android.common.module.profile.model.response.UsageHistoryResponse
import th.com.braravia.android.common.module.profile.model.response.VerifyIDCardResponse
import th.com.braravia.android.common.module.profile.model.response.WalletInfoResponse
import th.com.braravia.android.common.module.profile.model.response.WifiUrlResponse
import th.com.braravia.android.common.module.profile.model.response.data.DeleteSessionResponse

/**
 * Profile, wallet, usage, privilege and port-out endpoints of the mobile API. Like the other APIs,
 * each call returns an unexecuted Call; ProfileRepository runs it.
 */
@Keep
interface ProfileApi {

    /**
     * Read by requestProfileInfoRepo, which caches a successful answer; updateProfileInfo below
     * does not refresh that cache.
     */
    @GET("/api/profile/info")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestProfileInfo(): Call<ProfileInfoResponse>

    /**
     * Sends UpdateProfileInfoBody as the JSON body; ProfileRepository does not cache this answer,
     * so the stored profile changes only on the next info call.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/profile/update-info")
    fun updateProfileInfo(@Body body: UpdateProfileInfoBody): Call<ProfileUpdateInfoResponse>

    @GET("/api/profile/usage")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestProfileUsage(): Call<ProfileUsageResponse>

    /**
     * Raw package list; ProfileRepository sorts and groups it before returning it.
     */
    @GET("/api/profile/package")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestProfilePackage(): Call<ProfilePackageMobileResponse>

    /**
     * Its answer feeds the wallet cache written in requestProfileWalletInfoRepo.
     */
    @GET("/api/profile/wallet")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestWalletInfo(): Call<WalletInfoResponse>

    /**
     * History, reward and referree are plain reads that ProfileRepository passes through
     * unchanged.
     */
    @GET("/api/profile/history")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestProfileHistory(): Call<ProfileHistoryResponse>

    @GET("/api/profile/reward")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestProfileReward(): Call<ProfileRewardResponse>

    @GET("/api/profile/referree")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestProfileReferree(): Call<ProfileReferreeResponse>

    /**
     * status is URL-encoded and appended as a query parameter; e.g. "done" gives
     * /api/profile/token-mission?status=done.
     */
    @GET("/api/profile/token-mission")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestProfileTokenMission(@Query("status") status: String): Call<ProfileTokenMissionResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/profile/add-point")
    fun requestProfileAddPoint(): Call<ProfileAddPointResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/profile/emergency-internet")
    fun requestProfileEmergencyInternet(): Call<EmergencyResponse>

    /**
     * This GET and the POST below share one path; the HTTP method alone tells them apart.
     */
    @GET("/api/profile/toggle-speed")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestProfileToggleSpeed(): Call<ProfileToggleSpeedResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/profile/toggle-speed")
    fun requestToggleSpeedChange(): Call<ToggleSpeedChangeResponse>

    /**
     * This and the roaming variant below decode into the same UsageHistoryResponse.
     */
    @GET("/api/profile/usage-history")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestUsageHistory(): Call<UsageHistoryResponse>

    @GET("/api/profile/usage-history/roaming")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestUsageHistoryRoaming(): Call<UsageHistoryResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/profile/setting-flag")
    fun requestSettingFlag(@Body body: SettingFlagBody): Call<SettingFlagResponse>

    /**
     * Sends FcmSubscribeBody as JSON in a POST; the answer is handed back untouched.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/profile/fcm/subscribe")
    fun requestFcmSubscribe(@Body body: FcmSubscribeBody): Call<FcmSubscribeResponse>

    /**
     * The avatar calls come back to ProfileRepository untouched; storing an avatar locally is a
     * separate updateAvatarEntity call.
     */
    @GET("/api/profile/avatar/info")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestAvatarInfo(): Call<AvatarInfoResponse>

    @GET("/api/profile/avatar/list")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestProfileAvatarList(): Call<AvatarListResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/profile/avatar/update")
    fun requestProfileUpdateAvatar(@Body body: UpdateAvatarBody): Call<AvatarUpdateResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @HTTP(method = "DELETE", path = "/api/profile/sessionTokens", hasBody = true)
    fun requestDeleteSessionToken(@Body body: DeleteSessionBody): Call<DeleteSessionResponse>

    /**
     * platform fills the {platform} segment, URL-encoded as one segment, so a "/" inside it is
     * escaped rather than adding a level; "android" gives /api/config/version/android.
     */
    @GET("/api/config/version/{platform}")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestMobileConfigVersion(@Path("platform") platform: String): Call<ConfigVersionResponse>

    /**
     * Chatbot, help and wifi endpoints take no parameters and decode into their own response
     * types.
     */
    @GET("/api/config/chatbot")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestChatBotUrl(): Call<ChatBotResponse>

    @GET("/api/config/help")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestHelpInfoUrl(): Call<HelpInfoResponse>

    @GET("/api/config/wifi")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestWifiUrl(): Call<WifiUrlResponse>

    /**
     * Query parameters are added in declaration order; e.g. page 1, size 20, compact true,
     * categoryId "5" gives ?page=1&size=20&compact=true&categoryId=5. ProfileRepository keeps only
     * privilegeInfo from the answer.
     */
    @GET("/api/privilege/category")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestPrivilegeCategory(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("compact") compact: Boolean,
        @Query("categoryId") categoryId: String
    ): Call<PrivilegeCategoryResponse>

    /**
     * Category types take no paging, unlike the category and search calls.
     */
    @GET("/api/privilege/category-type")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestPrivilegeCategoryType(): Call<PrivilegeCategoryTypeResponse>

    /**
     * Info and barcode below take the same PrivilegeInfoBody and differ only in path and response
     * type.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/privilege/info")
    fun requestPrivilegeCategoryInfo(@Body body: PrivilegeInfoBody): Call<PrivilegeCategoryInfoResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/privilege/barcode")
    fun requestPrivilegeCategoryBarcode(@Body body: PrivilegeInfoBody): Call<PrivilegeBarcodeResponse>

    /**
     * Fetches a barcode by transactionId in the path, decoding into the same type as the POST
     * barcode call above.
     */
    @GET("/api/privilege/barcode/{transactionId}")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestPrcCategoryBarcode(@Path("transactionId") transactionId: String): Call<PrivilegeBarcodeResponse>

    /**
     * search and categoryId are URL-encoded query values, so spaces or non-ASCII search text can
     * be passed as is.
     */
    @GET("/api/privilege/search")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestPrivilegeSearch(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("categoryId") categoryId: String,
        @Query("search") search: String
    ): Call<PrivilegeSearchResponse>

    /**
     * Two overloads share this name and path: the one with no argument is a GET, the one with a
     * body a POST, and Kotlin picks by the arguments given.
     */
    @GET("/api/privilege/favorite")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestConfigFavorite(): Call<FavouriteDataResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/privilege/favorite")
    fun requestConfigFavorite(@Body body: FavoriteConfigBody): Call<FavouriteDataResponse>

    /**
     * Sends VerifyIDCardBody as JSON in a POST; ProfileRepository returns the answer as is.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/profile/verify-idcard")
    fun requestVerifyIdCard(@Body body: VerifyIDCardBody): Call<VerifyIDCardResponse>

    /**
     * Port-out request and cancel are bodyless POSTs on neighbouring paths; their responses come
     * back to ProfileRepository unchanged.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/profile/port-out")
    fun requestPortOut(): Call<RequestPortOutResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/profile/port-out/cancel")
    fun cancelPortOut(): Call<CancelPortOutResponse>
}
