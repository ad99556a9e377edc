/*
 * Turns the callback-based OTP-bypass login call into a suspend function, so callers receive a
 * Resource of LoginResponse directly instead of handling a callback.
 */
package th.com.braravia.android.gomomobile.module.login

import kotlin.coroutines.suspendCoroutine
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.login.LoginBypassOtpCallback
import th.com.braravia.android.common.module.login.model.request.BypassBody
import th.com.braravia.android.common.module.login.model.response.LoginResponse
import th.com.braravia.android.network.remote.Resource

/**
 * The continuation is handed to LoginBypassOtpCallback, so this coroutine resumes only when that
 * callback resumes it and stays suspended otherwise.
 */
internal suspend fun LoginViewModel.requestLoginBypassOtpResult(body: BypassBody) =
    suspendCoroutine<Resource<LoginResponse>> { cont ->
        loginRepository.createCall(
            ApiServiceFactory.getLoginApi().requestLoginBypassOTP(body),
            LoginBypassOtpCallback(cont)
        )
    }
