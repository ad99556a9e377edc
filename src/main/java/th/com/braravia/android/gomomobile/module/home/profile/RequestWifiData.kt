/*
 * Sets profilePackageData to loading, then replaces it with the Wi-Fi URL repository result
 * fetched on the IO dispatcher.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.network.remote.Resource

internal suspend fun ProfileViewModel.requestWifiDataTask() {
    profilePackageData.value = Resource.loading<Any>()
    // The repository call runs off the caller's thread, and the assignment happens after it
    // resumes.
    profilePackageData.value = withContext(Dispatchers.IO) {
        ProfileRepository.getInstance().requestWifiUrlRepo()
    }
}
