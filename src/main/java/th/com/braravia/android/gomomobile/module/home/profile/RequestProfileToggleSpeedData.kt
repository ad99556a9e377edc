/*
 * Sets addPointData to loading, runs the toggle-speed request on the IO dispatcher away from the
 * calling thread, and writes the result back to addPointData.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.network.remote.Resource

suspend fun ProfileViewModel.requestProfileToggleSpeedDataTask() {
    addPointData.value = Resource.loading<Any>()

    val result = withContext(Dispatchers.IO) {
        ProfileRepository.instance.requestProfileToggleSpeedRepo()
    }

    addPointData.value = result
}
