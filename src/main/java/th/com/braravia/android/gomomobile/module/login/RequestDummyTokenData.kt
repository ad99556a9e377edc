/*
 * Marks verifyMarketPlaceData as loading, runs the dummy token request on the IO dispatcher, then
 * replaces the loading state with its result.
 */
package th.com.braravia.android.gomomobile.module.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.network.remote.Resource

internal suspend fun LoginViewModel.requestDummyTokenDataLoad() {
    verifyMarketPlaceData.value = Resource.loading<Any>()
    val newsResponse = withContext(Dispatchers.IO) { dummyTokenRequest() }
    verifyMarketPlaceData.value = newsResponse
}
