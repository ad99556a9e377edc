/*
 * Exposes the repository's referee request as a suspend extension on ProfileViewModel, returning
 * its Resource unchanged so fetchReferralMix can run it concurrently.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.common.module.profile.model.response.ProfileReferreeResponse
import th.com.braravia.android.network.remote.Resource

suspend fun ProfileViewModel.requestFriendResult(): Resource<ProfileReferreeResponse> =
    repository.requestProfileMyRefferreeRepo()
