/*
 * Wraps the inner body in SettingFlagBody, passes it to the shared ProfileRepository instance and
 * returns that Resource unchanged.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.request.SettingFlagBody
import th.com.braravia.android.common.module.profile.model.request.SettingFlagInnerBody
import th.com.braravia.android.common.module.profile.model.response.SettingFlagResponse
import th.com.braravia.android.network.remote.Resource

internal suspend fun settingFlagResult(
    body: SettingFlagInnerBody
): Resource<SettingFlagResponse> {

    // requestSettingFlagTask calls this inside Dispatchers.IO, so it runs off the main thread.
    return ProfileRepository.instance.settingFlagRepo(SettingFlagBody(body))

}
