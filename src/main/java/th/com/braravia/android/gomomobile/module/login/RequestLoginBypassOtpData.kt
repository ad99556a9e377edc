/*
 * Publishes a loading state to profileInfoData, runs the OTP-bypass login on the IO dispatcher,
 * and then stores the returned resource in the same field.
 */
package th.com.braravia.android.gomomobile.module.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.login.model.request.BypassBody
import th.com.braravia.android.network.remote.Resource

internal suspend fun LoginViewModel.requestLoginBypassOtpDataLoad(body: BypassBody) {
    profileInfoData.value = Resource.loading<Any>()
    // The coroutine suspends here, so profileInfoData stays in the loading state until the login
    // call returns.
    val newsResponse = withContext(Dispatchers.IO) { requestLoginBypassOtpResult(body) }
    profileInfoData.value = newsResponse
}
