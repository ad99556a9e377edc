/*
 * Requests profile emergency internet on the IO dispatcher, posts a loading resource to
 * deleteLoginSettingsData, and then replaces it with the repository's returned resource.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.network.remote.Resource

@Suppress("FunctionName")
internal suspend fun ProfileViewModel.requestProfileEmergencyInternetDataTask() {
    deleteLoginSettingsData.value = Resource.loading<Any>()
    // Only the repository work leaves the caller's context, and both assignments run on it.
    val resource = withContext(Dispatchers.IO){
        val repository = ProfileRepository.Companion.getInstance()
        repository.requestProfileEmergencyInternetRepo()
    }
    deleteLoginSettingsData.value = resource
}
