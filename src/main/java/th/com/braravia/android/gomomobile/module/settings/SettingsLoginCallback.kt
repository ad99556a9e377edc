/*
 * Routes results for the login-settings screen by a type code. Type 0 syncs the PIN row and both
 * switches with the saved login settings. Type 1 reacts to a "Success" or "Error" string, saving
 * settings on success. Type 2 follows a delete-session request, and any other type finishes the
 * activity. The error dialog built in type 2 passes type 3 back in, so closing it leads to the
 * finish branch.
 */
package th.com.braravia.android.gomomobile.module.settings

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.orFalse
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.login.model.response.LoginResponse
import th.com.braravia.android.common.module.profile.model.response.data.DeleteSessionResponse
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class SettingsLoginCallback(
    val activity: SettingsLoginActivity,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                // A null value means no saved settings exist. The else branch then turns both
                // switches off and hides the PIN row.
                activity.loginSettings = data as LoginSettingData?
                activity.binding.run {
                    if (activity.loginSettings != null) {
                        if (activity.loginSettings?.isActivePin == true) {
                            pinLayout.setVisible()
                        } else {
                            pinLayout.setGone()
                        }
                        // The click listener is attached whether or not the PIN row is visible.
                        pinLayout.removePushDownAnim()
                        pinLayout.setOnClickListener(SettingsLoginClickListener(activity, 0))
                        // Both switches are set from the activity field, which was checked for
                        // null just above.
                        pinSwitchMaterial.isChecked = activity.loginSettings?.isActivePin!!
                        compatSwitchMaterial.run {
                            // If the bio switch is on but the saved bio flag is false,
                            // profileVerified is set before the switch is turned off. In every
                            // other case the switch is only matched to the saved flag.
                            if (isChecked && !(activity.loginSettings?.isActiveBio!!)) {
                                activity.profileVerified = true
                                isChecked = activity.loginSettings?.isActiveBio!!
                            } else {
                                isChecked = activity.loginSettings?.isActiveBio!!
                            }
                        }
                    } else {
                        pinSwitchMaterial.isChecked = false
                        compatSwitchMaterial.isChecked = false
                        pinLayout.setGone()
                    }
                }
            }
            1 -> {
                when (data as String) {
                    "Success" -> {
                        // The saved settings are rebuilt with missing strings replaced by "" and
                        // the PIN flag defaulting to false. The last argument is forced to true.
                        activity.profileViewModel.updateSettingLogin(
                            activity,
                            LoginSettingData(
                                activity.loginSettings?.mobileNo ?: "",
                                activity.loginSettings?.privateId ?: "",
                                activity.loginSettings?.pin ?: "",
                                activity.loginSettings?.token ?: "",
                                activity.loginSettings?.isActivePin.orFalse(),
                                true
                            )
                        )
                    }

                    "Error" -> {
                        // On "Error", the bio switch is turned back off and profileVerified is
                        // set. Any other string is ignored.
                        activity.binding.compatSwitchMaterial.isChecked = false
                        activity.profileVerified = true
                    }
                    else -> {

                    }
                }
            }
            2 -> activity.run {
                when (val response = data as Resource<*>) {
                    is Resource -> when (response.status) {
                        Status.LOADING -> {
                            activity.showLoading()
                        }
                        Status.SUCCESS -> {
                            activity.hideLoading()
                            val loginResponse =
                                (response.data as DeleteSessionResponse?)?.data as LoginResponse?
                            loginResponse?.let {
                                // Result codes "20000" and "40401" are both treated as a completed
                                // removal. The primary value is cleared, the saved login settings
                                // are deleted, and both flags are reset. Any other code shows the
                                // developer message instead.
                                if (it.resultCode == "20000" || it.resultCode == "40401") {
                                    database.setPrimaryValue("")
                                    profileViewModel.deleteLoginSettings(activity)
                                    resumeChecked = false
                                    profileVerified = false
                                } else {
                                    // When this dialog's positive button is pressed, it calls back
                                    // with type 3, which reaches the else branch and closes the
                                    // activity.
                                    DialogManager.showMessageDialog(
                                        activity,
                                        it.developerMessage,
                                        activity.getString(R.string.text_ok),
                                        R.drawable.ic_red_wrong,
                                        SettingsLoginCallback(activity, 3)
                                    )
                                }
                            }
                        }
                        // An error only hides the loading indicator, with no message and no change
                        // to the switches.
                        Status.ERROR -> {
                            activity.hideLoading()
                        }
                    }
                }
            }
            else -> activity.run {
                finish()
            }
        }
    }
}
