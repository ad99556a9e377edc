package th.com.braravia.android.gomomobile.module.home.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.response.UsageHistoryResponse
import th.com.braravia.android.network.remote.Resource

internal suspend fun ProfileViewModel.requestUsageHistoryData() {
    notificationCountData.value = Resource.loading<Any>()
    // The loading state is replaced only when the request resumes, so a callback that never
    // resumes leaves loading in place.
    notificationCountData.value = withContext(Dispatchers.IO) {
        ProfileRepository.getInstance().requestUsageHistoryRepo()
    }
}
