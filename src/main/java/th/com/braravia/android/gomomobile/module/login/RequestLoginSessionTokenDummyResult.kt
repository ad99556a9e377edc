/*
 * Hands the dummy token request straight to loginRepository.
 */
package th.com.braravia.android.gomomobile.module.login

internal suspend fun LoginViewModel.requestLoginSessionTokenDummyResult() =
    loginRepository.requestDummyTokenRepo()
