/*
 * Fetches profile info through ProfileRepository.instance and returns its Resource unchanged,
 * while fetchReferralMix calls a method of the same name on the viewmodel's repository field.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.response.ProfileInfoResponse
import th.com.braravia.android.network.remote.Resource

suspend fun ProfileViewModel.requestProfileInfoResult(): Resource<ProfileInfoResponse> =
    ProfileRepository.instance.requestProfileInfoRepo()
