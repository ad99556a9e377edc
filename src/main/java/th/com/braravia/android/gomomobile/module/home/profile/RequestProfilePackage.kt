/*
 * Publishes a loading state to emergencyInternetData, fetches the profile package on the IO
 * dispatcher, then stores the returned result in that same field.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.network.remote.Resource

suspend fun ProfileViewModel.requestProfilePackageTask(context: Context) {
    emergencyInternetData.value = Resource.loading<Any>()

    // Only the fetch runs on IO; both assignments run in the caller's context.
    val result = withContext(Dispatchers.IO) {
        ProfileRepository.instance.getProfilePackage(context)
    }

    emergencyInternetData.value = result
}
