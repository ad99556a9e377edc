/*
 * Turns network results for the speed toggle screen into UI state, with each instance fixed to one
 * kind. Kind 0 stores the loaded toggle data on the activity, then lays out the speed cards from
 * packageStatus and the data balance. A later isToggleSpeed pass can override that layout, and
 * only then are the cards shown and their clicks bound. Kind 1 handles a saved speed change, and
 * any other kind closes the screen on success. Every kind treats LOADING, SUCCESS and ERROR alike
 * for the spinner, and the views, toggleData and speedType live on the activity.
 */
package th.com.braravia.android.gomomobile.module.settings

import android.content.Intent
import app.dialog2.DialogTask
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.PositiveClickListener
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.showTaggedDialog
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.model.response.ProfileToggleSpeedResponse
import th.com.braravia.android.common.module.profile.model.response.ToggleSpeedChangeResponse
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status.ERROR
import th.com.braravia.android.network.remote.Status.LOADING
import th.com.braravia.android.network.remote.Status.SUCCESS

/**
 * Every kind casts value to Resource, so null or any other type throws before the status is read.
 */
internal class SpeedToggleResultHandler(
			private val activity: SpeedToggleActivity,
			private val kind: Int
		) : (Any?) -> Unit {
            override fun invoke(value: Any?) {
                // kind: 0 toggle data loaded, 1 speed change saved, other values finish on success
                when (kind) {
                    0 -> {
                        when ((value as Resource<*>).status) {
                            SUCCESS -> {
                                activity.hideLoading()
                                // A null body or null data skips all layout work below, but
                                // contentLayout is still shown, so the screen appears without the
                                // card container.
                                val body = value.data as ProfileToggleSpeedResponse?
                                val resultData = body?.data
                                if (resultData != null) {
                                    // Stored first because the activity helpers, the branches
                                    // below and later card clicks all read activity.toggleData
                                    // rather than the local resultData.
                                    activity.toggleData = resultData

                                    // amountMax is 0, so every check against it tests for a zero
                                    // balance; a null balance never equals it and takes the
                                    // non-zero path.
                                    val amountMax = 0

                                    // Status 0 always disables speed control, 1 and 2 branch on a
                                    // zero balance, and any other value leaves the views untouched
                                    // before the isToggleSpeed pass.
                                    when (activity.toggleData.packageStatus) {
                                        0 -> activity.showSpeedControlDisabled()

                                        // Status 1 with balance left shows usage but keeps the
                                        // switch disabled, forces max speed and dims the quota to
                                        // 30% opacity.
                                        1 -> {
                                            if (activity.toggleData.dataBalance.value?.toInt() == amountMax) {
                                                activity.showSpeedControlDisabled()
                                            } else {
                                                activity.binding.notSupportText.setVisible()
                                                activity.binding.notSupportText.text = activity.resources.getString(R.string.text_speed_control_fail_not_support)
                                                activity.binding.unlimitedValueText.text = activity.resources.getString(R.string.text_unlimited_value,
                                                    activity.toggleData.speed.value, activity.toggleData.speed.unit)

                                                activity.binding.dataBalanceText.text = "${activity.toggleData.dataBalanceDisplay.value} ${activity.toggleData.dataBalanceDisplay.unit}"
                                                activity.binding.dataVolumeText.text = "${activity.toggleData.dataVolumeDisplay.value} ${activity.toggleData.dataVolumeDisplay.unit}"


                                                // Both values must be present here, since a null one
                                                // makes the !! throw NullPointerException.
                                                val remaining: Double = activity.toggleData.dataBalance.value?.toDouble()!!
                                                val total: Double = activity.toggleData.dataVolume.value?.toDouble()!!

                                                // Percentage left, truncated: a balance of 2.5 with
                                                // a volume of 10 gives 2.5 / 10 * 100 = 25. A volume
                                                // of 0 gives a non-finite ratio, which toInt turns
                                                // into 0 for NaN or Int.MAX_VALUE for infinity.
                                                val remainingPercentage = (remaining / total * 100).toInt()
                                                activity.binding.dataProgressBar.setProgress(remainingPercentage)
                                                activity.binding.speedSwitch.applyDisabledStyle()
                                                activity.selectMaxSpeed()
                                                activity.binding.quotaLayout.alpha = 0.3f

                                            }

                                        }

                                        // Status 2 with a zero balance disables the switch and
                                        // forces unlimited speed, without filling in the balance,
                                        // volume or progress views.
                                        2 -> {
                                            if (activity.toggleData.dataBalance.value?.toInt() == amountMax) {
                                                activity.binding.notSupportText.setVisible()
                                                activity.binding.notSupportText.text = activity.resources.getString(R.string.text_speed_control_fail_not_support)
                                                activity.binding.unlimitedValueText.text = activity.resources.getString(R.string.text_unlimited_value,
                                                    activity.toggleData.speed.value, activity.toggleData.speed.unit)

                                                activity.binding.speedSwitch.applyDisabledStyle()
                                                activity.selectUnlimitedSpeed()
                                            } else {
                                                // With balance left under status 2, the switch is
                                                // enabled and the usage views are filled the same
                                                // way as under status 1.
                                                activity.binding.speedSwitch.applyEnabledStyle()
                                                activity.showToggleAvailable()
                                                activity.binding.unlimitedValueText.text = activity.resources.getString(R.string.text_unlimited_value,
                                                    activity.toggleData.speed.value, activity.toggleData.speed.unit)

                                                activity.binding.dataBalanceText.text = "${activity.toggleData.dataBalanceDisplay.value} ${activity.toggleData.dataBalanceDisplay.unit}"
                                                activity.binding.dataVolumeText.text = "${activity.toggleData.dataVolumeDisplay.value} ${activity.toggleData.dataVolumeDisplay.unit}"


                                                val remaining: Double = activity.toggleData.dataBalance.value?.toDouble()!!
                                                val total: Double = activity.toggleData.dataVolume.value?.toDouble()!!

                                                val remainingPercentage = (remaining / total * 100).toInt()
                                                activity.binding.dataProgressBar.setProgress(remainingPercentage)

                                                // The server's isMaxSpeed flag decides which card
                                                // starts selected.
                                                if (activity.toggleData.isMaxSpeed){
                                                    activity.selectMaxSpeed()
                                                } else {
                                                    activity.selectUnlimitedSpeed()
                                                }
                                                activity.binding.switchingCountText.setVisible()
                                                // Fills the count into the string as count/max, so a
                                                // toggleSwitchingCount of 1 with a
                                                // toggleSwitchingMax of 3 gives "1/3".
                                                activity.binding.switchingCountText.text = activity.binding.switchingCountText.resources.getString(R.string.text_per_switching_package, "${activity.toggleData.toggleSwitchingCount}/${activity.toggleData.toggleSwitchingMax}")


                                            }
                                        }
                                    }
                                    // Runs after the packageStatus layout and overrides it when
                                    // toggling is on but the balance is zero. Max speed is dimmed
                                    // and disabled, unlimited is drawn as selected, and speedType
                                    // is set to UNLIMITED_TYPE.
                                    if (activity.toggleData.isToggleSpeed){
                                        if (activity.toggleData.dataBalance.value?.toInt() == amountMax) {
                                            activity.binding.maxSpeedButton.alpha = 0.3f
                                            activity.binding.maxSpeedButton.isEnabled = false
                                            activity.binding.unlimitedBackground.setBackgroundResource(R.drawable.backgound_toggle_select)
                                            activity.binding.maxSpeedBackground.setBackgroundResource(R.color.base_white_100_percent)
                                            activity.binding.unlimitedTitle.setTextColor(activity.resources.getColor(R.color.base_white_100_percent))
                                            activity.binding.unlimitedValueText.setTextColor(activity.resources.getColor(R.color.base_white_100_percent))
                                            activity.binding.maxSpeedTitle.setTextColor(activity.resources.getColor(R.color.base_black_100_percent))
                                            activity.speedType = "UNLIMITED_TYPE"
                                            activity.binding.switchingCountText.setGone()
                                            activity.binding.notSupportText.setVisible()
                                        }
                                    }
                                    // Cards show and take clicks only once toggleData exists,
                                    // since clicks read it.
                                    activity.binding.containerAll.setVisible()
                                    activity.bindCardClicks()
                                }
                                // Shown even when the response had no data, unlike containerAll
                                // above.
                                activity.binding.contentLayout.setVisible()
                            }
                            // LOADING shows the spinner, and each SUCCESS or ERROR branch hides it
                            // before anything else.
                            LOADING -> activity.showLoading()
                            ERROR -> {
                                activity.hideLoading()
                                // A failed load leaves containerAll and contentLayout as they were
                                // and clicks unbound.
                                activity.showError()

                            }
                        }
                    }

                    1 -> {
                        when ((value as Resource<*>).status) {
                            SUCCESS -> {
                                activity.hideLoading()
                                // Success needs a non-null body and data and the exact code
                                // "20000"; a null anywhere in the chain counts as failure and
                                // shows the error.
                                val success =
                                    (value.data as ToggleSpeedChangeResponse?)?.data?.resultCode == "20000"
                                if (success) {
                                    val message = activity.resources.getString(R.string.text_save_change_success)
                                    // Confirming the dialog restarts at MainActivity with NEW_TASK
                                    // and CLEAR_TASK, dropping this screen and the rest of the
                                    // back stack.
                                    val onDismiss = object : PositiveClickListener {
                                        override fun onPositiveClick() {
                                            activity.openActivity(MainActivity::class.java, 0, null, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        }
                                    }
                                    showTaggedDialog("tag_error_result_dialog") {
                                        DialogTask(activity.supportFragmentManager, message, onDismiss, 2).invoke()
                                    }
                                } else {
                                    activity.showError()
                                }
                            }
                            LOADING -> activity.showLoading()
                            ERROR -> {
                                activity.hideLoading()
                                activity.showError()
                            }
                        }
                    }

                    else -> {
                        // Any other kind closes the screen once its request succeeds, and on ERROR
                        // it stays open with the error shown.
                        when ((value as Resource<*>).status) {
                            SUCCESS -> {
                                activity.hideLoading()
                                activity.finish()
                            }
                            LOADING -> activity.showLoading()
                            ERROR -> {
                                activity.hideLoading()
                                activity.showError()

                            }

                        }
                    }
                }
            }

}
