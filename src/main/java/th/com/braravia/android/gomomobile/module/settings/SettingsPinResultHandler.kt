/*
 * Turns results for the PIN settings screen into activity updates, navigation and dialogs, with
 * each instance fixed to one kind. Kinds 1 and 2 store the login settings and profile on the
 * activity, and kind 0 later reads those fields, with pin, forgotPassword and fromBiometric, to
 * build the LoginSettingData it saves. If either was never delivered, kind 0 falls back to an
 * empty number or false. Kind 0 creates new instances of kind 3 or 4 as dialog button callbacks,
 * which close the screen or return to MainActivity.
 */
package th.com.braravia.android.gomomobile.module.settings

import android.app.Activity.RESULT_OK
import android.content.Intent
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.orFalse
import th.com.braravia.android.common.module.profile.model.response.RegisterSessionResponse
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status.ERROR
import th.com.braravia.android.network.remote.Status.LOADING
import th.com.braravia.android.network.remote.Status.SUCCESS

/**
 * Kind 0 casts value to Resource, so null or another type throws; kinds 1 and 2 accept null and
 * ignore it.
 */
internal class SettingsPinResultHandler(
	private val activity: SettingsPinActivity,
	private val kind: Int
) : (Any?) -> Unit {
		override fun invoke(value: Any?) {
			// kind: 0 register session result, 1 login settings, 2 profile info, 3 and above dialog buttons
			when (kind) {
				0 -> {
					val status = (value as Resource<*>).status
					when (status) {
						SUCCESS -> {
							activity.hideLoading()
							val resultData = (value.data as RegisterSessionResponse?)?.data
							resultData?.let {
								// Only the exact code "20000" is accepted; a null resultData does
								// nothing beyond hiding the loading.
								if (resultData.resultCode == "20000") {
									// With the PIN already active, a completion dialog waits for
									// its kind 3 button; otherwise the screen returns RESULT_OK
									// with its own intent and closes at once.
									if (activity.loginSettingData?.isActivePin == true) {
										val message = activity.getString(R.string.text_set_pin_completed)
										DialogManager.showDialog(activity, message, activity.getString(R.string.text_back_to_main2), R.drawable.ic_green_collect,
											SettingsPinResultHandler(activity, 3))
									} else {
										activity.setResult(RESULT_OK, activity.intent)
										activity.finish()
									}
									// Runs after either branch above; finish() only asks the
									// activity to close, so this save still happens.
									if (activity.forgotPassword) {
										// Forgot-password keeps the stored mobile number and both
										// flags, replacing only privateId, PIN and token.
										activity.profileViewModel.updateSettingLogin(activity, LoginSettingData(activity.loginSettingData?.mobileNo.orEmpty(),
											resultData.privateId, activity.pin, resultData.token, activity.loginSettingData?.isActivePin.orFalse(),
											activity.loginSettingData?.isActiveBio.orFalse()))
									} else {
										// Takes the mobile number from profileInfo, marks the PIN
										// active, and uses fromBiometric when set, else the stored
										// biometric flag.
										activity.profileViewModel.updateSettingLogin(activity, LoginSettingData(activity.profileInfo?.nuMobileNo.orEmpty(),
											resultData.privateId, activity.pin, resultData.token, true,
											activity.fromBiometric ?: activity.loginSettingData?.isActiveBio.orFalse()))
									}
								} else {
									DialogManager.showDialog(activity, resultData.developerMessage, activity.getString(R.string.text_ok), R.drawable.ic_red_wrong,
										SettingsPinResultHandler(activity, 4))
								}
							}
						}
						// A failed request shows the service-unavailable message; its button (kind 4)
						// finishes, as for a refused result code.
						LOADING -> activity.showLoading()
						ERROR -> {
							activity.hideLoading()
							DialogManager.showDialog(activity, activity.getString(R.string.alert_service_unavailable), activity.getString(R.string.text_ok), R.drawable.ic_red_wrong,
								SettingsPinResultHandler(activity, 4))
						}
					}
				}
				1 -> {
					(value as LoginSettingData?)?.apply {
						activity.loginSettingData = this
						// For example, isActivePin true with forgotPassword true gives pinMode 0,
						// the same as an inactive PIN.
						activity.pinMode = when {
							isActivePin && activity.forgotPassword.not() -> 1
							else -> 0
						}
					}
					// Also runs for a null value, so the title refreshes from whatever pinMode
					// already held.
					activity.updateTitle()
				}
				2 -> {
					(value as ProfileInfo?)?.apply {
						activity.profileInfo = this
					}
				}
				3 -> {
					if (activity.forgotPassword) {
						// NEW_TASK with CLEAR_TASK drops this screen and everything beneath it
						// before MainActivity opens.
						activity.openActivity(MainActivity::class.java, 0, null, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
					} else {
						activity.finish()
					}
				}
				else -> activity.finish()
			}
		}
}
