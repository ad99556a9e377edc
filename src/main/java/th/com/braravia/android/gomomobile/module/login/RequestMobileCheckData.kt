/*
 * Shows loading in updateAvatarEntityData, runs the mobile check on the IO dispatcher, then stores
 * its result in the same field.
 */
package th.com.braravia.android.gomomobile.module.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.network.remote.Resource

internal suspend fun LoginViewModel.requestMobileCheckDataLoad() {
    updateAvatarEntityData.value = Resource.loading<Any>()
    val newsResponse = withContext(Dispatchers.IO) { requestMobileCheckResult() }
    updateAvatarEntityData.value = newsResponse
}
