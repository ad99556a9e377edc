/*
 * Runs the profile KYC check for observers of resultLiveData. Each call posts a LOADING resource,
 * makes the repository call on the IO dispatcher, then posts whatever resource the repository
 * returned, so observers see two values per call.
 */
package th.co.bribeza.kyc_lib.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import th.co.bribeza.kyc_lib.network.remote.KYCResource
import th.co.bribeza.kyc_lib.network.remote.Status
import th.co.bribeza.kyc_lib.network.repository.AuthRepository
import th.co.bribeza.kyc_lib.network.response.ProfileCheckKycResponse

class CheckKYCModel : ViewModel(){
    private val repository = AuthRepository.INSTANCE
    val resultLiveData = MutableLiveData<KYCResource<ProfileCheckKycResponse>>()

    fun requestProfileCheckKycData(
        profileCheckKycBody: MultipartBody,
        token: String?,
        kycToken: String
    ) {
        // Main is needed because LiveData.value may only be set from the main thread; the job is
        // cancelled with the ViewModel, so nothing is posted after it is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            resultLiveData.value = KYCResource(Status.LOADING, null, null)
            val result =
                withContext(Dispatchers.IO) {
                    repository.requestProfileCheckKycRepo(profileCheckKycBody, token, kycToken)
                }
            resultLiveData.value = result
        }
    }
}
