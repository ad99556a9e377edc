/*
 * Returns the usage response straight from the shared repository instance, without touching view
 * model state or switching dispatchers itself.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.response.ProfileUsageResponse
import th.com.braravia.android.network.remote.Resource

suspend fun ProfileViewModel.requestProfileUsageDataResult(): Resource<ProfileUsageResponse> {
    return ProfileRepository.instance.getProfileUsage()
}
