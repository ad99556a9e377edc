/*
 * Fetches profile history through the shared ProfileRepository.instance, not the viewmodel's
 * repository field, and hands the Resource back as is for requestProfileHistoryDataTask.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.response.ProfileHistoryResponse
import th.com.braravia.android.network.remote.Resource

suspend fun ProfileViewModel.requestProfileHistoryResult(): Resource<ProfileHistoryResponse> =
    ProfileRepository.instance.requestProfileHistoryRepo()
