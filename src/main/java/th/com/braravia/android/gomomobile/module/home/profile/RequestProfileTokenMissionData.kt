/*
 * Marks flagTourToggleData as loading, passes the given token to the token-mission request on the
 * IO dispatcher, and stores the returned result in flagTourToggleData.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.network.remote.Resource

suspend fun ProfileViewModel.requestProfileTokenMissionDataTask(token: String) {
    flagTourToggleData.value = Resource.loading<Any>()

    val result = withContext(Dispatchers.IO) {
        ProfileRepository.instance.requestProfileTokenMissionRepo(token)
    }

    flagTourToggleData.value = result
}
