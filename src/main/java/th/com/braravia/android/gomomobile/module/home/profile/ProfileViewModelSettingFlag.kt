/*
 * Runs the setting-flag request in the background and reports its progress and result on
 * toggleSpeedData. The call returns toggleSpeedData at once, before the request finishes.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.profile.model.request.SettingFlagInnerBody
import th.com.braravia.android.network.remote.Resource

suspend fun ProfileViewModel.requestSettingFlagTask(
    body: SettingFlagInnerBody
) =
    toggleSpeedData.apply {
        viewModelScope.launch {
            // Loading is set before the I/O switch, so observers see it first; the result replaces
            // it on viewModelScope's main dispatcher.
            value = Resource.loading<Any>()
            val result = withContext(Dispatchers.IO) {
                settingFlagResult(body)
            }
            value = result
        }
    }
