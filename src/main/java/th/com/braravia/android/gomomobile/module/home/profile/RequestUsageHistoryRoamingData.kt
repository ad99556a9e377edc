package th.com.braravia.android.gomomobile.module.home.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.response.UsageHistoryResponse
import th.com.braravia.android.network.remote.Resource

internal suspend fun ProfileViewModel.requestUsageHistoryRoamingData() {
    fcmSubscribeData.value = Resource.loading<Any>()
    // The result is assigned after withContext returns, on the caller's context rather than on the
    // IO dispatcher.
    fcmSubscribeData.value = withContext(Dispatchers.IO) {
        ProfileRepository.getInstance().requestUsageHistoryRoamingRepo()
    }
}
