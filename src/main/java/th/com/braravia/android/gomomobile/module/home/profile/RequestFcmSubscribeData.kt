/*
 * Sends an FCM subscribe request and reports its progress through walletInfoData, first as a
 * loading resource and then as the resource the repository returns.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.request.FcmSubscribeBody
import th.com.braravia.android.network.remote.Resource

@Suppress("FunctionName")
internal suspend fun ProfileViewModel.requestFcmSubscribeDataTask(reqData: FcmSubscribeBody) {
    walletInfoData.value = Resource.loading<Any>()
    // Only the repository call moves to the IO dispatcher; the assignment below runs back on the
    // caller's context after it finishes.
    val resource = withContext(Dispatchers.IO){
        val repository = ProfileRepository.Companion.getInstance()
        repository.requestFcmSubscribeRepo(reqData)
    }
    walletInfoData.value = resource
}
