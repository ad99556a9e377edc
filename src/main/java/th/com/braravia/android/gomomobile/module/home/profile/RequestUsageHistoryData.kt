/*
 * Sets notificationCountData to loading, then replaces it with the usage-history repository result
 * fetched on the IO dispatcher.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.network.remote.Resource

internal suspend fun ProfileViewModel.requestUsageHistoryDataTask() {
    notificationCountData.value = Resource.loading<Any>()
    // The assignment runs only after withContext resumes on the caller's dispatcher.
    notificationCountData.value = withContext(Dispatchers.IO) {
        ProfileRepository.getInstance().requestUsageHistoryRepo()
    }
}
