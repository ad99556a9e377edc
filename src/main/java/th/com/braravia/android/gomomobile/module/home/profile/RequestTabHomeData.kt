/*
 * Sets toggleSpeedChangeData to loading, runs fetchTabHome on the IO dispatcher, then posts
 * success with whatever value the callback stored.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.network.remote.Resource

internal suspend fun ProfileViewModel.requestTabHomeDataTask(activityContext: Context) {
    var data: Any? = null
    toggleSpeedChangeData.value = Resource.loading<Any>()
    withContext(Dispatchers.IO) {
        // If the callback has not run by the time this block returns, success carries null.
        fetchTabHome(activityContext) { d -> data = d }
    }.also { toggleSpeedChangeData.value = Resource.success(data) }
}
