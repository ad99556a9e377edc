/*
 * Turns the callback-style mobile check call, which takes no request body, into a suspend function
 * that returns a Resource of MobileCheckResponse.
 */
package th.com.braravia.android.gomomobile.module.login

import kotlin.coroutines.suspendCoroutine
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.login.MobileCheckCallback
import th.com.braravia.android.common.module.login.model.response.MobileCheckResponse
import th.com.braravia.android.network.remote.Resource

/**
 * MobileCheckCallback receives the continuation; resuming it twice throws, and never resuming it
 * leaves the caller suspended.
 */
internal suspend fun LoginViewModel.requestMobileCheckResult() =
    suspendCoroutine<Resource<MobileCheckResponse>> { cont ->
        loginRepository.createCall(
            ApiServiceFactory.getLoginApi().requestMobileCheck(),
            MobileCheckCallback(cont)
        )
    }
