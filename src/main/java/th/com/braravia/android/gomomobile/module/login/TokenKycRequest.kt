/*
 * Returns the repository's KYC token result, which tokenBypassData requests only after a
 * successful bypass.
 */
package th.com.braravia.android.gomomobile.module.login

import th.com.braravia.android.common.module.profile.model.response.TokenKycResponse
import th.com.braravia.android.network.remote.Resource

internal suspend fun LoginViewModel.tokenKycRequest(): Resource<TokenKycResponse?> {
    return loginRepository.requestTokenKycRepo()
}
