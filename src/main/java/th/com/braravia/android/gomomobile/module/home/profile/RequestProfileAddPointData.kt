/*
 * Requests a profile add-point on the IO dispatcher and publishes its state through
 * mobileConfigVersionData, with loading first and the returned resource after.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.network.remote.Resource

@Suppress("FunctionName")
internal suspend fun ProfileViewModel.requestProfileAddPointDataTask() {
    mobileConfigVersionData.value = Resource.loading<Any>()
    val resource = withContext(Dispatchers.IO){
        val repository = ProfileRepository.Companion.getInstance()
        repository.requestProfileAddPointRepo()
    }
    // The repository's resource replaces the loading state, whatever its outcome.
    mobileConfigVersionData.value = resource
}
