package th.com.braravia.android.gomomobile.module.shop.module.coin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
import th.com.braravia.android.network.remote.Resource

/**
 * Shared view model for the coin shop payment screens; each request publishes its state through
 * its own LiveData field, and all of them use the one shared repository instance.
 */
class PaymentViewModel : AppSharedViewModel() {
    /**
     * Taken once at construction from the lazily created singleton, so every request made through
     * this view model goes to the same repository object.
     */
    val paymentRepository: PaymentRepository = PaymentRepository.instance.value

    /**
     * Typed as Resource<*> so any response type can be posted; observers must check the loading or
     * result state and cast the payload to the type they expect.
     */
    val buyPackageResult: MutableLiveData<Resource<*>> = MutableLiveData()
    val configBuyPackageResult: MutableLiveData<Resource<*>> = MutableLiveData()
    val configOntopRecurringResult: MutableLiveData<Resource<*>> = MutableLiveData()
    val creditCardListResult: MutableLiveData<Resource<*>> = MutableLiveData()
    val deleteCreditCardResult: MutableLiveData<Resource<*>> = MutableLiveData()
    val paymentGatewayLogResult: MutableLiveData<Resource<*>> = MutableLiveData()
    val packageDiscountResult: MutableLiveData<Resource<*>> = MutableLiveData()
    val payCoinResult: MutableLiveData<Resource<*>> = MutableLiveData()
    val paymentMainRecurringCancelResult: MutableLiveData<Resource<*>> = MutableLiveData()
    val paymentMethodConfigResult: MutableLiveData<Resource<*>> = MutableLiveData()
    val superDuperPayResult: MutableLiveData<Resource<*>> = MutableLiveData()
    val replaceDefaultMethodResult: MutableLiveData<Resource<*>> = MutableLiveData()
    val setDefaultCardResult: MutableLiveData<Resource<*>> = MutableLiveData()
    val setDefaultCardSuperDuperResult: MutableLiveData<Resource<*>> = MutableLiveData()
    val setRecurringResult: MutableLiveData<Resource<*>> = MutableLiveData()
    val superDuperPaymentGatewayLogResult: MutableLiveData<Resource<*>> = MutableLiveData()

    /**
     * Loading is set on the main thread before the blocking call, so observers see loading first
     * and the result last; a second call while one is running can interleave both sequences on the
     * same field.
     */
    fun requestConfigBuyPackageData(call: ConfigBuyPackageBody?) {
        viewModelScope.launch(Dispatchers.Main) {
            replaceDefaultMethodResult.value = Resource.loading()
            // The repository call runs on the IO dispatcher, and its result is assigned back on
            // Main, because LiveData.value may only be set from the main thread.
            replaceDefaultMethodResult.value = withContext(Dispatchers.IO) {
                paymentRepository.requestConfigBuyPackageRepo(call)
            }
        }
    }

    fun requestConfigOntopRecurringData(call: ConfigOntopRecurringBody?) {
        viewModelScope.launch(Dispatchers.Main) {
            superDuperPaymentGatewayLogResult.value = Resource.loading()
            superDuperPaymentGatewayLogResult.value = withContext(Dispatchers.IO) {
                paymentRepository.requestConfigOntopRecurringRepo(call)
            }
        }
    }

    /**
     * Returns the launched Job, unlike most request methods here, so the caller can cancel or join
     * this load; it is also cancelled when the view model is cleared.
     */
    fun requestCreditCardListData(coinId: String, quantity : String) = viewModelScope.launch(Dispatchers.Main) {
        creditCardListAction(coinId, quantity)
    }

    fun requestDeleteCreditCardData(id: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            deleteCreditCardAction(id)
        }
    }

    fun requestFetchPaymentGateWayLogManager(transactionId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            paymentGatewayLogAction(transactionId)
        }
    }

    fun requestPackageDiscountData(call: PackageDiscountBody?) {
        viewModelScope.launch(Dispatchers.Main) {
            packageDiscountAction(call)
        }
    }

    fun requestPayCoinData(call: SuperDuperPayCoinBody?) {
        viewModelScope.launch(Dispatchers.Main) {
            payCoinAction(call)
        }
    }

    fun requestPaymentMainRecurringCancelData(call: PaymentMainRecurringCancelBody?) {
        viewModelScope.launch(Dispatchers.Main) {
            paymentMainRecurringCancelAction(call)
        }
    }

    /**
     * Returns its Job so the caller can cancel or wait for this load; the other request methods
     * start their work and discard the handle.
     */
    fun requestPaymentMethodConfigData(
        coinId: String,
        quantity: String
    ) = viewModelScope.launch(Dispatchers.Main) {
        paymentMethodConfigAction(coinId, quantity)
    }

    /**
     * A null body is passed through as is; every request method here leaves null handling to the
     * repository or action it calls.
     */
    fun requestPaymentSuperDuperPayData(body: SuperDuperPayPaymentBody?) {
        viewModelScope.launch(Dispatchers.Main) {
            superDuperPayAction(body)
        }
    }

    fun requestReplaceDefaultMethodData(call: ReplaceMethodBody?) {
        viewModelScope.launch(Dispatchers.Main) {
            replaceDefaultMethodAction(call)
        }
    }

    fun requestSetDefaultCardData(call: SetDefaultCardBody?) {
        viewModelScope.launch(Dispatchers.Main) {
            setDefaultCardAction(call)
        }
    }

    fun requestSetDefaultCardSuperDuperData(call: SetDefaultSuperDuperBody?) {
        viewModelScope.launch(Dispatchers.Main) {
            setDefaultCardSuperDuperAction(call)
        }
    }

    fun requestSetRecurringData(call: SetRecurringBody?) {
        viewModelScope.launch(Dispatchers.Main) {
            setRecurringAction(call)
        }
    }

    fun requestSuperDuperPaymentGateWayLogData(call: QueryResultBody?) {
        viewModelScope.launch(Dispatchers.Main) {
            superDuperPaymentGateWayLogAction(call)
        }
    }

}
