/*
 * Publishes loading to _mobileCheckData and runs the bypass request on the IO dispatcher. The KYC
 * request is made only on success, and then the bypass response is published.
 */
package th.com.braravia.android.gomomobile.module.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.login.model.response.TokenBypassBody
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

internal suspend fun LoginViewModel.tokenBypassData(body: TokenBypassBody) {
    _mobileCheckData.value = Resource.loading<Any>()
    val responseBypass = withContext(Dispatchers.IO) { tokenBypassRequest(body) }

    if (responseBypass?.status == Status.SUCCESS) {
        // The KYC result is dropped, so observers see only the bypass outcome.
        withContext(Dispatchers.IO) { tokenKycRequest() }

    }
    _mobileCheckData.value = responseBypass
}
