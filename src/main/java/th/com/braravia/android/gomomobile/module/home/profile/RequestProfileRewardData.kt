/*
 * Marks profileInfoData as loading, runs the view model's own repository reward request on the IO
 * dispatcher, then stores its result there.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.network.remote.Resource

suspend fun ProfileViewModel.requestProfileReWardDataTask() {
    profileInfoData.value = Resource.loading<Any>()

    val result = withContext(Dispatchers.IO) {
        repository.requestProfileMyReWardRepo()
    }

    profileInfoData.value = result
}
