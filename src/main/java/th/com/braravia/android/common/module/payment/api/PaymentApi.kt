/*
 * Declares the payment backend's HTTP endpoints as a Retrofit interface, from which Retrofit
 * builds an implementation at runtime. Each method only builds a Call. Nothing is sent until the
 * caller runs execute or enqueue. A Call runs once, so a retry needs clone. Request bodies go out
 * through the client's configured converter with a JSON Content-Type header, and replies are
 * decoded into the named response type. Paths that begin with a slash resolve against the host
 * root of the base URL, so any path the base URL carries is dropped for them.
 */
package th.com.braravia.android.common.module.payment.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import th.com.braravia.android.common.module.payment.api.request.ConfigBuyPackageBody
import th.com.braravia.android.common.module.payment.api.request.ConfigOntopRecurringBody
import th.com.braravia.android.common.module.payment.api.request.PackageDiscountBody
import th.com.braravia.android.common.module.payment.api.request.PaymentMainRecurringCancelBody
import th.com.braravia.android.common.module.payment.api.request.QueryResultBody
import th.com.braravia.android.common.module.payment.api.request.ReplaceMethodBody
import th.com.braravia.android.common.module.payment.api.request.SetDefaultCardBody
import th.com.braravia.android.common.module.payment.api.request.SetDefaultSuperDuperBody
import th.com.braravia.android.common.module.payment.api.request.SetRecurringBody
import th.com.braravia.android.common.module.payment.api.request.SuperDuperPayCoinBody
import th.com.braravia.android.common.module.payment.api.request.SuperDuperPayPaymentBody
import th.com.braravia.android.common.module.payment.api.response.BaseDefaultResponse
import th.com.braravia.android.common.module.payment.api.response.ConfigBuyPackageResponse
import th.com.braravia.android.common.module.payment.api.response.CreditCardListResponse
import th.com.braravia.android.common.module.payment.api.response.DeleteCreditCardResponse
import th.com.braravia.android.common.module.payment.api.response.PackageDiscountResponse
import th.com.braravia.android.common.module.payment.api.response.PaymentGateWayResponse
import th.com.braravia.android.common.module.payment.api.response.PaymentMainRecurringCancelResponse
import th.com.braravia.android.common.module.payment.api.response.PaymentMethodResponse
import th.com.braravia.android.common.module.payment.api.response.ReplaceCreditCardResponse
import th.com.braravia.android.common.module.payment.api.response.ReplaceDefaultMethodResponse
import th.com.braravia.android.common.module.payment.api.response.SetRecurringResponse
import th.com.braravia.android.common.module.payment.api.response.SuperDuperPayPaymentResponse

/**
 * Some endpoints are reached by two methods. The payment-method config GET and the card-list GET
 * each have a plain form and a coin form, which adds coinId and quantity as query parameters. The
 * super-duper pay POST takes either a payment body or a coin body. Quantity is a String, so
 * callers format the number themselves. Retrofit URL-encodes path and query values, so a slash
 * inside type, transactionId or cardId stays within one path segment.
 */
interface PaymentApi {

    //region Payment Method
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/payment/payment-method/config/{type}")
    fun getPaymentMethodConfig(@Path("type") type: String): Call<PaymentMethodResponse>
    //endregion

    //region Coin

    @GET("/api/payment/payment-method/config/{type}")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getPaymentMethodConfigForCoin(
        @Path("type") type: String,
        @Query("coinId") coinId: String,
        @Query("quantity") quantity: String
    ): Call<PaymentMethodResponse>

    //endregion

    //region Discount
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/payment/package-discount")
    fun packageDiscount(@Body body: PackageDiscountBody): Call<PackageDiscountResponse>
    //endregion

    //region Buy Package
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/payment/config/buy-package")
    fun configBuyPackage(@Body body: ConfigBuyPackageBody): Call<ConfigBuyPackageResponse>
    //endregion

    //region Ontop & Recurring
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/payment/config/ontop-recurring")
    fun configOntopRecurring(@Body body: ConfigOntopRecurringBody): Call<BaseDefaultResponse>
    //endregion

    //region List Credit Card
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/payment/card")
    fun listCreditCards(): Call<CreditCardListResponse>
    //endregion

    //region Coin FE ตัดบัตร
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/payment/card")
    fun listCreditCardsByCoin(
        @Query("coinId") coinId: String,
        @Query("quantity") quantity: String
    ): Call<CreditCardListResponse>
    //endregion

    //region QR code
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/payment/super-duper/{transactionId}")
    fun getSuperDuperTransaction(
        @Path("transactionId") transactionId: String
    ): Call<PaymentGateWayResponse>


    /**
     * Posts a QueryResultBody and decodes the reply into PaymentGateWayResponse, the same type
     * that the lookup by transactionId returns. One handler can therefore process both the direct
     * lookup and the query-result reply.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/payment/super-duper/query-result")
    fun querySuperDuperResult(@Body body: QueryResultBody): Call<PaymentGateWayResponse>
    //endregion

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/payment/card/config-default")
    fun setDefaultCard(@Body body: SetDefaultCardBody): Call<CreditCardListResponse>

    //region Delete Card
    @Headers("Content-Type: application/json;charset=utf-8")
    @DELETE("/api/payment/card/revamp/{cardId}")
    fun deleteCreditCard(@Path("cardId") cardId: String): Call<DeleteCreditCardResponse>
    //endregion

    //region Replace Default Method
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/payment/card/default-method-revamp")
    fun replaceDefaultMethod(@Body body: ReplaceMethodBody): Call<ReplaceDefaultMethodResponse>
    //endregion

    //region Set Recurring
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/payment/card/set-recurring")
    fun setRecurring(@Body body: SetRecurringBody): Call<SetRecurringResponse>
    //endregion

    //region SuperDuper
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("api/payment/super-duper/setdefault")
    fun setDefaultSuperDuper(@Body body: SetDefaultSuperDuperBody): Call<ReplaceCreditCardResponse>

    /**
     * Sends a SuperDuperPayPaymentBody to the pay endpoint. paySuperDuperCoin posts to the same
     * path with a SuperDuperPayCoinBody. The two requests differ only in the JSON body, and both
     * replies are read as SuperDuperPayPaymentResponse.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/payment/super-duper/pay")
    fun paySuperDuperPayment(@Body body: SuperDuperPayPaymentBody): Call<SuperDuperPayPaymentResponse>

    /**
     * Coin counterpart of paySuperDuperPayment: it uses the same path and response type, but
     * carries the coin purchase fields in SuperDuperPayCoinBody.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/payment/super-duper/pay")
    fun paySuperDuperCoin(@Body body: SuperDuperPayCoinBody): Call<SuperDuperPayPaymentResponse>
    //endregion

    //region Cancel MainRecurring
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/payment/main-recurring/reserve/cancel")
    fun cancelMainRecurring(@Body body: PaymentMainRecurringCancelBody): Call<PaymentMainRecurringCancelResponse>
    //endregion
}
