package th.com.braravia.android.gomomobile.module.home.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.response.ToggleSpeedChangeResponse
import th.com.braravia.android.network.remote.Resource

internal suspend fun ProfileViewModel.requsetToggleSpeedChangeData() {
    historyData.value = Resource.loading()
    // Assignment happens on the caller's context once the IO block returns the resumed Resource.
    historyData.value = withContext(Dispatchers.IO) {
        // Stays suspended until toggleSpeedChangeRepoCallback resumes cont; resuming it more than
        // once throws IllegalStateException.
        suspendCoroutine<Resource<ToggleSpeedChangeResponse>> { cont ->
            val repository = ProfileRepository.getInstance()
            repository.request(
                ApiServiceFactory.paymentApi.toggleSpeedChange(),
                toggleSpeedChangeRepoCallback(cont)
            )
        }
    }
}
