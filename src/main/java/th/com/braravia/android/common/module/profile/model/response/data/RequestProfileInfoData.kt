/*
 * Drives flagTourHomeData: loading is set first, then replaced by the profile info Resource
 * fetched on the IO dispatcher; an exception propagates uncaught, leaving loading set.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.network.remote.Resource

/**
 * runs the request on the IO dispatcher
 */
suspend fun ProfileViewModel.requestProfileInfoDataTask() {
    flagTourHomeData.value = Resource.loading<Any>()
    val referralData = withContext(Dispatchers.IO) {
        requestProfileInfoResult()
    }
    flagTourHomeData.value = referralData
}
