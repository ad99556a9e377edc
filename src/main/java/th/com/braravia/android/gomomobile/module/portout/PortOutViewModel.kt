/*
 * Backs the port-out screens with three actions: requesting a port-out, cancelling one, and
 * verifying an ID card number. Each action calls the shared ProfileRepository and writes to its
 * own MutableLiveData, which the screens observe for a loading state and then the result. Each
 * coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package th.com.braravia.android.gomomobile.module.portout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.base.AppSharedViewModel
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.request.VerifyIDCardBody
import th.com.braravia.android.common.module.profile.model.response.CancelPortOutResponse
import th.com.braravia.android.common.module.profile.model.response.RequestPortOutResponse
import th.com.braravia.android.common.module.profile.model.response.VerifyIDCardResponse
import th.com.braravia.android.network.remote.Resource

class PortOutViewModel : AppSharedViewModel() {

    val profileRepository: ProfileRepository = ProfileRepository.instance

    /**
     * Observers get two updates per call, loading and then the repository's Resource, so a screen
     * must treat loading as temporary.
     */
    val requestPortOutResult = MutableLiveData<Resource<RequestPortOutResponse>>()
    val cancelPortOutResult = MutableLiveData<Resource<CancelPortOutResponse>>()
    val verifyIdResult = MutableLiveData<Resource<VerifyIDCardResponse>>()

    // Each request publishes a loading state first, then the result fetched on the IO dispatcher.
    fun requestPortOutData() {
        // The Main dispatcher is needed because LiveData.value may only be set on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            requestPortOutResult.value = Resource.loading()
            // withContext suspends the coroutine, so the main thread is not blocked while the
            // repository call runs.
            val result = withContext(Dispatchers.IO) {
                profileRepository.requestPortOutRepo()
            }
            requestPortOutResult.value = result
        }
    }

    fun cancelPortOutData() {
        // Overlapping calls each set loading, and whichever call finishes last overwrites the
        // earlier result.
        viewModelScope.launch(Dispatchers.Main) {
            cancelPortOutResult.value = Resource.loading()
            val result = withContext(Dispatchers.IO) {
                profileRepository.cancelPortOutRepo()
            }
            cancelPortOutResult.value = result
        }
    }

    /**
     * The raw string is wrapped in VerifyIDCardBody without any checks, so an empty value is sent
     * as it is.
     */
    fun requestVerifyIdData(body: String) {
        viewModelScope.launch(Dispatchers.Main) {
            verifyIdResult.value = Resource.loading()
            val result = withContext(Dispatchers.IO) {
                profileRepository.requestVerifyIdRepo(VerifyIDCardBody(body))
            }
            verifyIdResult.value = result
        }
    }
}
