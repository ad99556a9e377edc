/*
 * Sets loginState to loading, performs a dummy token request and then a session token request on
 * the IO dispatcher, and publishes the outcome of the session step.
 */
package th.com.braravia.android.gomomobile.module.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.profile.model.request.LoginSessionBody
import th.com.braravia.android.common.module.profile.model.response.LoginSessionResponse
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

internal suspend fun LoginViewModel.requestLoginSessionTokenDataLoad(sessionBody: LoginSessionBody) {
    loginState.value = Resource.loading<Any>()
    // Only the status of this result is read; its data is discarded.
    val dummyResponse = withContext(Dispatchers.IO) { requestLoginSessionTokenDummyResult() }
    // The session token is only requested once the dummy token request succeeded.
    val sessionResponse: Resource<LoginSessionResponse>? = if (dummyResponse.status == Status.SUCCESS)
        withContext(Dispatchers.IO) { requestLoginSessionTokenResult(sessionBody) }
    else
        null
    // When the dummy step fails, loginState moves from loading to null rather than to an error
    // resource.
    loginState.value = sessionResponse
}
