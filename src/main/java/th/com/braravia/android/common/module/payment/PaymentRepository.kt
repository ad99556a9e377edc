/*
 * One shared instance lives in Holder and is reached through the companion's Lazy. Each public
 * method builds a Retrofit Call from the payment API and passes it to request, which turns
 * BaseRepository's createCall callback into a suspension. Success and error both resume with the
 * Resource, so callers read the outcome from it rather than catching exceptions. Two methods
 * choose between a coin-specific endpoint and a general one by whether a coin id is given.
 */
package th.com.braravia.android.common.module.payment

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import th.com.braravia.android.common.base.BaseRepository
import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.ApiServiceFactory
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
import th.com.braravia.android.network.remote.Resource

/**
 * Runs the payment API calls; each suspends until its answer and hands it back as a Resource.
 */
class PaymentRepository : BaseRepository() {

    /**
     * instance holds a Lazy, not the repository: callers read instance.value, which loads Holder
     * and builds the single PaymentRepository on first use.
     */
    companion object {
        val instance = lazy { Holder.instance }
    }

    /**
     * A Kotlin object is built once, when the JVM first initializes its class, so concurrent first
     * reads still see one repository.
     */
    object Holder {
        val instance = PaymentRepository()
    }

    /**
     * The getter calls ApiServiceFactory.getPaymentApi() on every use; nothing is cached here.
     */
    private val api get() = ApiServiceFactory.getPaymentApi()

    /** Enqueues the call and suspends until BaseRepository hands back its success or error. */
    private suspend fun <T> request(call: Call<T>): Resource<T> = suspendCoroutine { continuation ->
        createCall(call, object : GenericCallBack<T> {
            // Both outcomes resume the same way; the continuation may be resumed only once, since
            // a second resume from suspendCoroutine throws IllegalStateException, so exactly one
            // of the two callbacks must be called.
            override fun onSuccess(resource: Resource<T>) = continuation.resume(resource)
            override fun onError(resource: Resource<T>) = continuation.resume(resource)
        })
    }

    /** Payment channels of a type; with a coin id, those offered for that coin purchase. */
    suspend fun requestPaymentMethodConfigRepo(type: String, coinId: String = "", quantity: String = ""): Resource<PaymentMethodResponse> =
        request(if (coinId.isNotEmpty()) api.getPaymentMethodConfigForCoin(type, coinId, quantity) else api.getPaymentMethodConfig(type))

    /**
     * Asks the server for the discount that applies to the package described in the body.
     */
    suspend fun requestPackageDiscountRepo(body: PackageDiscountBody): Resource<PackageDiscountResponse> =
        request(api.packageDiscount(body))

    /**
     * The nullable body is asserted non-null: a null throws NullPointerException before any call
     * is built.
     */
    suspend fun requestConfigBuyPackageRepo(body: ConfigBuyPackageBody?): Resource<ConfigBuyPackageResponse> =
        request(api.configBuyPackage(body!!))

    /**
     * Same precondition: a null body throws before any request.
     */
    suspend fun requestConfigOntopRecurringRepo(body: ConfigOntopRecurringBody?): Resource<BaseDefaultResponse> =
        request(api.configOntopRecurring(body!!))

    /** Saved cards; with a coin id, those usable for that coin purchase. */
    suspend fun requestCreditCardListRepo(coinId: String = "", quantity: String = ""): Resource<CreditCardListResponse> =
        request(if (coinId.isNotEmpty()) api.listCreditCardsByCoin(coinId, quantity) else api.listCreditCards())

    /**
     * Looks up the gateway record of one transaction by its id; the next method gets the same
     * response type by sending a query body instead.
     */
    suspend fun requestPaymentGateWayLogRepo(transactionId: String): Resource<PaymentGateWayResponse> =
        request(api.getSuperDuperTransaction(transactionId))

    suspend fun requestSuperDuperPaymentGateWayLogRepo(body: QueryResultBody): Resource<PaymentGateWayResponse> =
        request(api.querySuperDuperResult(body))

    /**
     * The answer is a CreditCardListResponse, the same type the card list returns.
     */
    suspend fun requestSetDefaultCardRepo(body: SetDefaultCardBody): Resource<CreditCardListResponse> =
        request(api.setDefaultCard(body))

    /**
     * Deletes the saved card with this id.
     */
    suspend fun requestDeleteCreditCardRepo(cardId: String): Resource<DeleteCreditCardResponse> =
        request(api.deleteCreditCard(cardId))

    suspend fun requestReplaceDefaultMethodRepo(body: ReplaceMethodBody): Resource<ReplaceDefaultMethodResponse> =
        request(api.replaceDefaultMethod(body))

    suspend fun requestSetRecurringRepo(body: SetRecurringBody): Resource<SetRecurringResponse> =
        request(api.setRecurring(body))

    /**
     * The answer comes back as a ReplaceCreditCardResponse rather than the card list.
     */
    suspend fun requestSetDefaultCardSuperDuperRepo(body: SetDefaultSuperDuperBody): Resource<ReplaceCreditCardResponse> =
        request(api.setDefaultSuperDuper(body))

    /**
     * Pays with a saved channel; the coin payment below shares this response type.
     */
    suspend fun requestPaymentSuperDuperPayRepo(body: SuperDuperPayPaymentBody): Resource<SuperDuperPayPaymentResponse> =
        request(api.paySuperDuperPayment(body))

    suspend fun requestPayCoinRepo(body: SuperDuperPayCoinBody): Resource<SuperDuperPayPaymentResponse> =
        request(api.paySuperDuperCoin(body))

    /**
     * Cancels the main package's recurring payment described by the body.
     */
    suspend fun requestPaymentMainRecurringCancelRepo(body: PaymentMainRecurringCancelBody): Resource<PaymentMainRecurringCancelResponse> =
        request(api.cancelMainRecurring(body))
}
