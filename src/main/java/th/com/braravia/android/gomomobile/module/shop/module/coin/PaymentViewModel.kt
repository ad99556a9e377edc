/*
 * Holds one LiveData per payment request and the coroutines that fill them. Each request method
 * launches in viewModelScope, so its work is cancelled when the view model is cleared. Most
 * delegate to a top-level action imported under an alias, while requestConfigBuyPackageData,
 * requestConfigOntopRecurringData and requestSuperDuperPaymentGateWayLogData post a loading
 * Resource, run the repository call on the IO dispatcher and set its result back on the main
 * thread. A consumer must cast each Resource's data to the response type it expects, and the coin
 * query actions call the gateway log request.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.base.AppSharedViewModel
import th.com.braravia.android.common.module.payment.PaymentRepository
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
import th.com.braravia.android.common.module.payment.api.response.PaymentGateWayResponse
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.gomomobile.module.shop.module.coin.loadCreditCardList as creditCardListAction
import th.com.braravia.android.gomomobile.module.shop.module.coin.deleteCreditCard as deleteCreditCardAction
import th.com.braravia.android.gomomobile.module.shop.module.coin.loadPaymentGateWayLog as paymentGatewayLogAction
import th.com.braravia.android.gomomobile.module.shop.module.coin.loadPackageDiscount as packageDiscountAction
import th.com.braravia.android.gomomobile.module.shop.module.coin.requestPayCoinData as payCoinAction
import th.com.braravia.android.gomomobile.module.shop.module.coin.requestPaymentMainRecurringCancelData as paymentMainRecurringCancelAction
import th.com.braravia.android.gomomobile.module.shop.module.coin.requestPaymentMethodConfigData as paymentMethodConfigAction
import th.com.braravia.android.gomomobile.module.shop.module.coin.requestPaymentSuperDuperPayData as superDuperPayAction
import th.com.braravia.android.gomomobile.module.shop.module.coin.requestReplaceDefaultMethodData as replaceDefaultMethodAction
import th.com.braravia.android.gomomobile.module.shop.module.coin.requestSetDefaultCardData as setDefaultCardAction
import th.com.braravia.android.gomomobile.module.shop.module.coin.requestSetDefaultCardSuperDuperData as setDefaultCardSuperDuperAction
import th.com.braravia.android.gomomobile.module.shop.module.coin.requestSetRecurringData as setRecurringAction

class PaymentViewModel : AppSharedViewModel() {
    /**
     * Taken from PaymentRepository.instance once when the view model is built, and used by every
     * inline request below.
     */
    val paymentRepository: PaymentRepository = PaymentRepository.instance.value

    /**
     * Typed as Resource<Any?> so any response type can be posted; observers must check the loading or
     * result state and cast the payload to the type they expect.
     */
    val buyPackageResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    /**
     * Like buyPackageResult, each field here is typed Resource<Any?> and keeps only its latest
     * value, so an observer that attaches late gets the last posted state rather than every
     * update.
     */
    val configBuyPackageResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val configOntopRecurringResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val creditCardListResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val deleteCreditCardResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val paymentGatewayLogResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val packageDiscountResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val payCoinResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val paymentMainRecurringCancelResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val paymentMethodConfigResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val superDuperPayResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val replaceDefaultMethodResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val setDefaultCardResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val setDefaultCardSuperDuperResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val setRecurringResult: MutableLiveData<Resource<Any?>> = MutableLiveData()
    val superDuperPaymentGatewayLogResult: MutableLiveData<Resource<Any?>> = MutableLiveData()

    fun requestConfigBuyPackageData(call: ConfigBuyPackageBody?) {
        // Launched on Main because a LiveData value may only be set on the main thread; the
        // loading state is set before the repository call so observers show the overlay first.
        viewModelScope.launch(Dispatchers.Main) {
            replaceDefaultMethodResult.value = Resource.loading()
            // withContext runs the call on IO and resumes on Main, so the result is assigned back
            // on the main thread.
            replaceDefaultMethodResult.value = withContext(Dispatchers.IO) {
                paymentRepository.requestConfigBuyPackageRepo(call)
            }
        }
    }

    /**
     * Each call launches a new coroutine, so two calls made close together run side by side, and
     * whichever repository call finishes last sets the final value.
     */
    fun requestConfigOntopRecurringData(call: ConfigOntopRecurringBody?) {
        viewModelScope.launch(Dispatchers.Main) {
            superDuperPaymentGatewayLogResult.value = Resource.loading()
            superDuperPaymentGatewayLogResult.value = withContext(Dispatchers.IO) {
                paymentRepository.requestConfigOntopRecurringRepo(call)
            }
        }
    }

    /**
     * Declared with an expression body, so it returns the launched Job, which a caller can cancel
     * or join, unlike most requests here, which return Unit.
     */
    fun requestCreditCardListData(coinId: String, quantity : String) = viewModelScope.launch(Dispatchers.Main) {
        // Delegates to loadCreditCardList, imported under this alias; the launch only supplies the
        // main-thread scope.
        creditCardListAction(coinId, quantity)
    }

    /**
     * Same delegate pattern as above: this and each request method down to requestSetRecurringData
     * launch a Main coroutine and pass their arguments unchanged to the aliased action.
     */
    fun requestDeleteCreditCardData(id: String) {
        viewModelScope.launch(Dispatchers.Main) {
            deleteCreditCardAction(id)
        }
    }

    fun requestFetchPaymentGateWayLogManager(transactionId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            paymentGatewayLogAction(transactionId)
        }
    }

    fun requestPackageDiscountData(call: PackageDiscountBody) {
        viewModelScope.launch(Dispatchers.Main) {
            packageDiscountAction(call)
        }
    }

    fun requestPayCoinData(call: SuperDuperPayCoinBody) {
        viewModelScope.launch(Dispatchers.Main) {
            payCoinAction(call)
        }
    }

    fun requestPaymentMainRecurringCancelData(call: PaymentMainRecurringCancelBody) {
        viewModelScope.launch(Dispatchers.Main) {
            paymentMainRecurringCancelAction(call)
        }
    }

    /**
     * Also returns its Job, like requestCreditCardListData.
     */
    fun requestPaymentMethodConfigData(
        coinId: String,
        quantity: String
    ) = viewModelScope.launch(Dispatchers.Main) {
        paymentMethodConfigAction(coinId, quantity)
    }

    fun requestPaymentSuperDuperPayData(body: SuperDuperPayPaymentBody) {
        viewModelScope.launch(Dispatchers.Main) {
            superDuperPayAction(body)
        }
    }

    fun requestReplaceDefaultMethodData(call: ReplaceMethodBody) {
        viewModelScope.launch(Dispatchers.Main) {
            replaceDefaultMethodAction(call)
        }
    }

    fun requestSetDefaultCardData(call: SetDefaultCardBody) {
        viewModelScope.launch(Dispatchers.Main) {
            setDefaultCardAction(call)
        }
    }

    fun requestSetDefaultCardSuperDuperData(call: SetDefaultSuperDuperBody) {
        viewModelScope.launch(Dispatchers.Main) {
            setDefaultCardSuperDuperAction(call)
        }
    }

    fun requestSetRecurringData(call: SetRecurringBody) {
        viewModelScope.launch(Dispatchers.Main) {
            setRecurringAction(call)
        }
    }

    /**
     * Called by the coin query actions with a coinId and transaction id; an empty id is passed
     * through unchanged.
     */
    fun requestSuperDuperPaymentGateWayLogData(queryResultBody: QueryResultBody) {

        // No dispatcher is given, so viewModelScope's default main dispatcher is used and the
        // LiveData assignments run on the main thread.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {

            deleteCreditCardResult.value = Resource.loading()

            // The repository call runs on IO; the value is held in result and set only after
            // withContext returns to the main thread.
            val result =  withContext(Dispatchers.IO) {
                return@withContext paymentRepository.requestSuperDuperPaymentGateWayLogRepo(queryResultBody)
            }
            deleteCreditCardResult.value = result


        }

    }

}
