/*
 * Drives showNotificationData: it is set to loading first, then replaced by the history Resource
 * fetched on the IO dispatcher; an exception propagates to the caller with loading still set.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.network.remote.Resource

/**
 * runs the request on the IO dispatcher
 */
suspend fun ProfileViewModel.requestProfileHistoryDataTask() {
    showNotificationData.value = Resource.loading<Any>()
    val data = withContext(Dispatchers.IO) {
        requestProfileHistoryResult()
    }
    showNotificationData.value = data
}
