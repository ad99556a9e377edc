/*
 * Sets fcmSubscribeData to loading, then replaces it with the roaming usage-history repository
 * result fetched on the IO dispatcher.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.network.remote.Resource

internal suspend fun ProfileViewModel.requestUsageHistoryRoamingDataTask() {
    fcmSubscribeData.value = Resource.loading<Any>()
    // The result is assigned after withContext returns to the caller's dispatcher.
    fcmSubscribeData.value = withContext(Dispatchers.IO) {
        ProfileRepository.getInstance().requestUsageHistoryRoamingRepo()
    }
}
