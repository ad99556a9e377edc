/*
 * Runs the scan bypass step and publishes its outcome through _numberTokenBypassData. The bypass
 * request runs on the IO dispatcher, and only a successful result triggers the KYC request.
 */
package th.com.braravia.android.gomomobile.module.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.login.model.response.TokenBypassBody
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

internal suspend fun LoginViewModel.scanTokenBypassData(body: TokenBypassBody) {
    _numberTokenBypassData.value = Resource.loading<Any>()
    val responseBypass = withContext(Dispatchers.IO) { scanTokenBypassRequest(body) }

    if (responseBypass?.status == Status.SUCCESS) {
        // This KYC result is discarded, so only the bypass response reaches observers.
        withContext(Dispatchers.IO) { scanTokenKycRequest() }

    }
    _numberTokenBypassData.value = responseBypass
}
