/*
 * Turns the callback-based send OTP API call into a suspend function, so sendOtpData can await it
 * in order after the dummy token request.
 */
package th.com.braravia.android.gomomobile.module.login

import kotlin.coroutines.suspendCoroutine
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.login.SendOtpCallback
import th.com.braravia.android.common.module.login.model.request.SendOTPBody
import th.com.braravia.android.common.module.login.model.response.SendOTPResponse
import th.com.braravia.android.network.remote.Resource

/**
 * The repository runs the login API call with a SendOtpCallback holding the continuation. The
 * returned Resource is whatever that callback resumes with, and nothing here resumes it otherwise.
 */
internal suspend fun LoginViewModel.sendOtpRequest(body: SendOTPBody): Resource<SendOTPResponse?> {
    // Suspends until the callback-based API call resumes the continuation
    return suspendCoroutine { c ->
        loginRepository.createCall(
            call = ApiServiceFactory.getLoginApi()
                .requestSendOTP(body),
            callBack = SendOtpCallback(c)
        )
    }
}
