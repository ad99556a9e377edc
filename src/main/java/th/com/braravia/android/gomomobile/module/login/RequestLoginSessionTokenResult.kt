package th.com.braravia.android.gomomobile.module.login

import kotlin.coroutines.suspendCoroutine
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.login.LoginSessionTokenCallback
import th.com.braravia.android.common.module.profile.model.request.LoginSessionBody
import th.com.braravia.android.common.module.profile.model.response.LoginSessionResponse
import th.com.braravia.android.network.remote.Resource

/**
 * Suspends until LoginSessionTokenCallback resumes the continuation; if the callback never fires, this
 * coroutine never resumes. Resuming more than once throws.
 */
internal suspend fun LoginViewModel.requestLoginSessionTokenResult(sessionBody: LoginSessionBody) =
    suspendCoroutine<Resource<LoginSessionResponse>> { cont ->
        loginRepository.createCall(
            ApiServiceFactory.getLoginApi().requestLoginSessionToken(sessionBody),
            LoginSessionTokenCallback(cont)
        )
    }
