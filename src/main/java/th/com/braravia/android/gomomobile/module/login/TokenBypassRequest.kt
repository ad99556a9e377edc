/*
 * Forwards the bypass body to the repository and returns its Resource unchanged. tokenBypassData
 * awaits it and checks its status before the KYC step.
 */
package th.com.braravia.android.gomomobile.module.login

import th.com.braravia.android.common.module.login.model.response.TokenBypassBody
import th.com.braravia.android.common.module.login.model.response.TokenBypassResponse
import th.com.braravia.android.network.remote.Resource

internal suspend fun LoginViewModel.tokenBypassRequest(requestBody: TokenBypassBody):  Resource<TokenBypassResponse?>{
    return loginRepository.requestTokenBypassRepo(requestBody)
}
