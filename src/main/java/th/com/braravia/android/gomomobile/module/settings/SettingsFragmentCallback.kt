/*
 * Acts as one callback class whose constructor type code picks how the incoming value is handled
 * on the settings fragment. Type 0 takes loaded profile info and shows the speed label. Type 1
 * follows a setting-flag request through its loading, success and error states. Any other type
 * takes login settings data. The value is cast without a check, so each instance must only receive
 * the kind of data its type expects.
 */
package th.com.braravia.android.gomomobile.module.settings

import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.dialog.hideFragmentLoading
import th.com.braravia.android.common.dialog.showChildDialog
import th.com.braravia.android.common.dialog.showFragmentLoading
import th.com.braravia.android.common.module.profile.model.response.SettingFlagResponse
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class SettingsFragmentCallback(
    private val fragment: SettingsFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> fragment.run {
                // The profile is kept on the fragment even while logging out; only the label
                // update is skipped in that case.
                val profileInfo = data as ProfileInfo
                this.profileInfo = profileInfo
                if (!this.loggingOut) {
                    binding.speedText.text =
                        if (profileInfo.isMaxSpeed) "Max speed" else "Unlimited"
                }
            }
            1 -> fragment.run {
                val response = data as Resource<*>
                // Loading shows the fragment spinner, and both success and error hide it. An error
                // also opens a child dialog.
                when (response.status) {
                    Status.SUCCESS -> {
                        hideFragmentLoading()
                        val settingFlagResponse = response.data as SettingFlagResponse?
                        settingFlagResponse?.data?.let {
                            profileViewModel.updateFlagTourToggleData(requireContext())
                        }
                    }
                    Status.LOADING -> showFragmentLoading()
                    Status.ERROR -> {
                        hideFragmentLoading()
                        showChildDialog()
                    }
                }
            }
            else -> fragment.run {
                val data = data as LoginSettingData?
                if (data != null) {
                    val activePin = data.isActivePin
                }
            }
        }
    }
}
