/*
 * Fetches the mobile config version with the fixed argument "android-gomo" and publishes a loading
 * resource and then the repository's result to notificationListData.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.network.remote.Resource

@Suppress("FunctionName")
internal suspend fun ProfileViewModel.requestMobileConfigVersionDataTask() {
    // This is set before switching to IO so that observers see loading while the request is in
    // flight.
    notificationListData.value = Resource.loading<Any>()
    val resource = withContext(Dispatchers.IO){
        val repository = ProfileRepository.Companion.getInstance()
        repository.requestMobileConfigVersionRepo("android-gomo")
    }
    notificationListData.value = resource
}
