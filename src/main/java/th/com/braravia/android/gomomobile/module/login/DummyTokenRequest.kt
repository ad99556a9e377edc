/*
 * Returns the repository's dummy token result unchanged; sendOtpData checks it before sending any
 * OTP.
 */
package th.com.braravia.android.gomomobile.module.login

import th.com.braravia.android.common.module.profile.model.response.DummyTokenResponse
import th.com.braravia.android.network.remote.Resource

internal suspend fun LoginViewModel.dummyTokenRequest(): Resource<DummyTokenResponse?> {
    return loginRepository.requestDummyTokenRepo()
}
