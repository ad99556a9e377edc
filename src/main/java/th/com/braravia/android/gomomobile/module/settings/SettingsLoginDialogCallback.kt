/*
 * Handles the answers from confirmation dialogs on the login-settings screen. Each dialog passes
 * the string "confirm" or some other value, and the type code picks which dialog it was. If the
 * user does not confirm, the switch the user just toggled goes back to its old state. Type 0
 * confirms removing the saved session, type 1 sends the user to system settings, and any other
 * type confirms saving settings with the last flag false.
 */
package th.com.braravia.android.gomomobile.module.settings

import android.content.Intent
import android.os.Build
import android.provider.Settings
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.extension.orFalse
import th.com.braravia.android.common.module.profile.model.request.DeleteSessionBody
import th.com.braravia.android.gomomobile.databinding.ActivitySettingsLoginBinding

class SettingsLoginDialogCallback(
    val activity: SettingsLoginActivity,
    val binding: ActivitySettingsLoginBinding,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                when (data as String) {
                    "confirm" -> {
                        activity.run {
                            val loginData = activity.loginSettings
                            // If no login settings are saved, confirming does nothing. Otherwise
                            // the delete request uses the saved privateId and token, then the bio
                            // switch is cleared and profileVerified is set.
                            loginData?.let {
                                loginViewModel.requestDeleteSessionTokenData(
                                    DeleteSessionBody(
                                        privateId = it.privateId,
                                        token = it.token
                                    )
                                )
                                binding.compatSwitchMaterial.isChecked = false
                                profileVerified = true
                            }
                        }
                    }
                    else -> {
                        // Declining this dialog turns the PIN switch back on.
                        binding.pinSwitchMaterial.isChecked = true
                    }
                }
            }
            1 -> {
                when (data as String) {
                    "confirm" -> {
                        val intent =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                Intent(Settings.ACTION_SECURITY_SETTINGS)
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                            } else {
                                Intent(Settings.ACTION_SETTINGS)
                            }
                        // The activity's pinResultLauncher receives the result when the user comes
                        // back from system settings.
                        activity.pinResultLauncher.launch(intent)
                    }
                    else -> {
                        activity.profileVerified = true
                        binding.compatSwitchMaterial.isChecked = false
                    }
                }
            }
            else -> {
                when (data as String) {
                    "confirm" -> {
                        // Keeps the saved fields, using "" for any that are missing and false for
                        // the PIN flag, and sets the last argument to false.
                        activity.profileViewModel.updateSettingLogin(
                            activity,
                            LoginSettingData(
                                activity.loginSettings?.mobileNo ?: "",
                                activity.loginSettings?.privateId ?: "",
                                activity.loginSettings?.pin ?: "",
                                activity.loginSettings?.token ?: "",
                                activity.loginSettings?.isActivePin.orFalse(),
                                false
                            )
                        )
                    }
                    else -> {
                        // Declining this dialog turns the bio switch back on.
                        binding.compatSwitchMaterial.isChecked = true
                    }
                }
            }
        }
    }
}
