package th.com.braravia.android.gomomobile.module.shop.module.coin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import th.com.braravia.android.common.base.BaseViewModel
import th.com.braravia.android.common.module.payment.PaymentRepository
import th.com.braravia.android.common.module.payment.api.request.QueryResultBody
import th.com.braravia.android.common.module.payment.api.response.PaymentGateWayResponse
import th.com.braravia.android.network.remote.Resource

/**
 * Runs the gateway log query and publishes its state through deleteCreditCardResult.
 */
internal class PaymentViewModel(
    private val paymentRepository: PaymentRepository
) : BaseViewModel() {

    private val _deleteCreditCardResult = MutableLiveData<Resource<PaymentGateWayResponse>>()


    val deleteCreditCardResult: LiveData<Resource<PaymentGateWayResponse>>
        get() = _deleteCreditCardResult


    /**
     * Emits loading first and then the repository result, both on the main thread, so observers
     * see LOADING before SUCCESS or ERROR.
     */
    fun requestSuperDuperPaymentGateWayLogData(queryResultBody: QueryResultBody) {

        // The empty handler drops any exception from the launch, so a failed call never reaches
        // observers and no final state follows the loading state.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {

            _deleteCreditCardResult.value = Resource.loading()

            // The repository call runs on the IO dispatcher. Only the assignment below returns to
            // the main dispatcher.
            val result =  withContext(Dispatchers.IO) {
                return@withContext paymentRepository.requestSuperDuperPaymentGateWayLogRepo(queryResultBody)
            }
            _deleteCreditCardResult.value = result


        }

    }

}
