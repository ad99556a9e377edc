/*
 * Fetches a dummy token, then sends the OTP only if that succeeded, and publishes the OTP result
 * through _deleteAllDataState.
 */
package th.com.braravia.android.gomomobile.module.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.login.model.request.SendOTPBody
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

internal suspend fun LoginViewModel.sendOtpData(body: SendOTPBody) {
    _deleteAllDataState.value = Resource.loading<Any>()

    val responseDummy = withContext(Dispatchers.IO) { dummyTokenRequest() }
    // If the dummy token request did not succeed, the OTP is never sent, and observers get null in
    // place of the loading state.
    val responseSendOtp = if (responseDummy.status == Status.SUCCESS)
        withContext(Dispatchers.IO) { sendOtpRequest(body) }
    else null

    _deleteAllDataState.value = responseSendOtp
}
