/*
 * Declares the Retrofit endpoints the login module calls for OTP, marketplace verification,
 * registration, KYC, session tokens, login, token refresh and a mobile check. Each method only
 * builds a Call, and nothing is sent until the caller executes or enqueues it. Request bodies are
 * serialized under their @SerializedName keys, and response JSON is mapped onto the named response
 * type.
 */
package th.com.braravia.android.common.module.login.api

import androidx.annotation.Keep
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import th.com.braravia.android.common.module.login.model.request.BypassBody
import th.com.braravia.android.common.module.login.model.request.LoginBody
import th.com.braravia.android.common.module.login.model.request.SendOTPBody
import th.com.braravia.android.common.module.login.model.request.VerifySerialBody
import th.com.braravia.android.common.module.login.model.response.LoginResponse
import th.com.braravia.android.common.module.login.model.response.RegisterAddressResponse
import th.com.braravia.android.common.module.login.model.response.MobileCheckResponse
import th.com.braravia.android.common.module.login.model.response.MsisdnResponse
import th.com.braravia.android.common.module.login.model.response.RefreshResponse
import th.com.braravia.android.common.module.login.model.response.SendOTPResponse
import th.com.braravia.android.common.module.login.model.response.TokenBypassBody
import th.com.braravia.android.common.module.login.model.response.TokenBypassResponse
import th.com.braravia.android.common.module.login.model.response.VerifyMkpResponse
import th.com.braravia.android.common.module.profile.model.request.LoginSessionBody
import th.com.braravia.android.common.module.profile.model.request.RegisterSessionBody
import th.com.braravia.android.common.module.profile.model.response.DummyTokenResponse
import th.com.braravia.android.common.module.profile.model.response.LoginSessionResponse
import th.com.braravia.android.common.module.profile.model.response.RegisterSessionResponse
import th.com.braravia.android.common.module.profile.model.response.TokenKycResponse

@Keep
interface LoginApi {

    /**
     * Paths start with a slash, so Retrofit resolves them from the host root of the base URL and
     * drops any path the base URL carries. This endpoint returns the same LoginResponse as
     * requestLoginGomo, so callers can read both outcomes the same way.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/auth/bypass-otp")
    fun requestLoginBypassOTP(@Body bypassBody: BypassBody): Call<LoginResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/mobile-number/app-bypass-send-otp")
    fun requestSendOTP(@Body sendOTPRequest: SendOTPBody): Call<SendOTPResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/mobile-number/marketplace-verify")
    fun requestVerifyMarketPlace(@Body verifyMarketPlace: VerifySerialBody): Call<VerifyMkpResponse>

    @GET("/api/register/address")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestRegisterAddress(): Call<RegisterAddressResponse>

    /**
     * This posts to the marketplace registration path, and its body type TokenBypassBody is
     * imported from the response package.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/register/marketplace")
    fun requestTokenBypass(@Body tokenBypass: TokenBypassBody): Call<TokenBypassResponse>

    @GET("/api/kyc/token")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestTokenKyc(): Call<TokenKycResponse>

    /**
     * The login and register session endpoints use different paths and body types, so the two
     * cannot be swapped.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/profile/authenSessionToken")
    fun requestLoginSessionToken(@Body sessionBody: LoginSessionBody): Call<LoginSessionResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/profile/sessionTokens")
    fun requestRegisterSessionToken(@Body sessionBody: RegisterSessionBody): Call<RegisterSessionResponse>

    @GET("/api/profile/dummy/token")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestDummyToken(): Call<DummyTokenResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/auth/token")
    fun requestLoginGomo(@Body loginGomo: LoginBody): Call<LoginResponse>

    /**
     * Posts with no body, and it is the only endpoint here that also sends the language: th
     * header.
     */
    @Headers("Content-Type: application/json;charset=utf-8", "language: th")
    @POST("/api/auth/refresh")
    fun requestRefreshToken():Call<RefreshResponse>

    /**
     * Unlike the others, this path lies outside /api, ends in a slash and sends no static headers.
     */
    @GET("/kyc/login/msisdn/")
    fun requestMsisdn():Call<MsisdnResponse>


    @GET("/api/config/mobile-check")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun requestMobileCheck(): Call<MobileCheckResponse>
}
