/*
 * Sets historyData to loading, then replaces it with the speed-change toggle repository result
 * fetched on the IO dispatcher.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.network.remote.Resource

internal suspend fun ProfileViewModel.requestToggleSpeedChangeDataTask() {
    historyData.value = Resource.loading<Any>()
    // The result is assigned only once withContext resumes on the caller's dispatcher.
    historyData.value = withContext(Dispatchers.IO) {
        ProfileRepository.getInstance().requestToggleSpeedChangeRepo()
    }
}
