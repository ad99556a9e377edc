/*
 * Dispatches results from LoginOtpActivity's observers and dialog callbacks, one branch per _kind,
 * so one class can stand in for several lambdas. Kinds 0, 4, 5 and 6 unwrap a Resource and switch
 * on its status: LOADING shows the loading indicator, while SUCCESS and ERROR hide it before
 * acting. Kinds 1, 2 and 3 react to a dialog action string, kind 7 reacts to an avatar entity, and
 * any other kind stores login settings. The login path runs from sending the OTP (0), through the
 * login result (4), a session deletion result (5) and the avatar list (6), to opening the main
 * screen (7). Branches 4 and 5 build new handlers of kinds 1 and 2 as alert callbacks.
 */
package th.com.braravia.android.gomomobile.module.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dynatrace.android.agent.Dynatrace
import com.orhanobut.hawk.Hawk
import timber.log.Timber
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.dialog.showMessage
import th.com.braravia.android.common.extension.runDelayed
import th.com.braravia.android.common.extension.view.gone
import th.com.braravia.android.common.extension.view.visible
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.login.model.request.SendOTPBody
import th.com.braravia.android.common.module.login.model.response.LoginResponse
import th.com.braravia.android.common.module.login.model.response.SendOTPResponse
import th.com.braravia.android.common.module.profile.model.request.DeleteSessionBody
import th.com.braravia.android.common.module.profile.model.response.AvatarInfoResponse
import th.com.braravia.android.common.module.profile.model.response.data.AvatarEntityInfo
import th.com.braravia.android.common.module.profile.model.response.data.DeleteSessionResponse
import th.com.braravia.android.gomomobile.MainService
import th.com.braravia.android.gomomobile.databinding.ActivityLoginOtpBinding
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.marketplace.StartSimActivity
import th.com.braravia.android.gomomobile.module.settings.SettingsPinActivity
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

// _kind selects which observer or dialog callback of LoginOtpActivity this instance serves.
class LoginOtpResultHandler(
    private val activity: LoginOtpActivity,
    private val _kind: Int,
) : (Any?) -> Unit {
    /**
     * p1 is cast to a different type in each branch, so a handler whose kind does not match its
     * source throws ClassCastException at that cast.
     */
    override fun invoke(p1: Any?) {
        when (_kind) {
            0 -> {
                // Send-OTP result: on success the returned transaction id is stored, the resend
                // button is replaced by the countdown text, and the activity restarts its resend
                // cycle.
                val it = p1 as Resource<*>
                val data = it.data
                when (it.status) {
                    Status.LOADING -> {
                        activity.showLoading()
                    }

                    Status.SUCCESS -> {
                        activity.hideLoading()
                        (data as SendOTPResponse?)?.data?.let { data ->
                            with(activity.binding as ActivityLoginOtpBinding) {
                                // Kept on the activity, so the id from the latest send replaces
                                // any earlier one.
                                activity.transactionId = data.transactionID
                                remainingOtpText.visible()
                                resendOtpButton.gone()
                                activity.sentOtpAgain()
                            }
                        }
                    }

                    Status.ERROR -> {
                        activity.hideLoading()
                        // The status code picks the reaction: 405 opens response.link with
                        // ACTION_VIEW, 406 opens StartSimActivity, 422 shows the server message,
                        // and any other code, including a null response, shows the activity's
                        // generic dialog.
                        val response = data as SendOTPResponse?
                        when (response?.statusCode) {
                            "405" -> {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(response?.link))
                                activity.startActivity(intent)
                            }

                            "406" -> activity.openActivity(StartSimActivity::class.java)
                            "422" -> {
                                activity.showMessage(response?.message)
                            }

                            else -> activity.showDialog()
                        }
                    }
                }
            }

            1 -> {
                // Callback for the failed-login alert: clears the entered code whatever action
                // string arrives, so the user types the OTP again.
                val it = p1 as String
                (activity.binding as ActivityLoginOtpBinding).otpView.setText("")
            }

            2 -> {
                val it = p1 as String
                // Callback for the failed session-deletion alert: closes the OTP screen whatever
                // the action string is.
                activity.finish()
            }

            3 -> {
                val it = p1 as String
                // Only the "confirm" action resends. Any other string sends no request. The body
                // reuses the login mobile number and the email, and a null email is sent as an
                // empty string.
                if (it == "confirm") {
                    activity.viewModel.requestSendOTPData(
                        SendOTPBody(
                            activity.mobileNoLogin, activity.userEmail.orEmpty()
                        )
                    )
                }
            }

            4 -> {
                val result = p1 as Resource<*>
                val data = result.data

                when (result.status) {
                    Status.SUCCESS -> {
                        activity.hideLoading()
                        val database = activity.database
                        val previousMobile = database.getMobile()

                        // A saved number that differs from this login's number means another
                        // account was used before, so Hawk storage, cached API services and local
                        // data are cleared and the old session is deleted remotely. A null saved
                        // number or the same number skips all of this.
                        if (previousMobile != null && previousMobile != activity.mobileNoLogin) {
                            Hawk.deleteAll()
                            ApiServiceFactory.clearApis()
                            activity.viewModel.deleteAllData(activity)
                            // loginSettingData is filled by the default branch. While it is still
                            // null, no delete-session request is sent, and missing id or token
                            // fields are sent as empty strings.
                            activity.loginSettingData?.let { loginSetting ->
                                val privateId = loginSetting.privateId.orEmpty()
                                val token = loginSetting.token.orEmpty()
                                activity.viewModel.requestDeleteSessionTokenData(
                                    DeleteSessionBody(privateId, token)
                                )
                            }
                        }

                        (data as LoginResponse?)?.let {
                            Dynatrace.b(it.mobileNo)
                            // These values are written only after the account-switch check,
                            // because getMobile above must still read the previous number. A null
                            // response writes nothing.
                            database.setToken(it.rocketToken)
                            database.setMobile(it.mobileNo)
                            database.setProfile(it.profileId)
                        }

                        // Forgot-password logins go to the PIN settings screen with the flag in
                        // the bundle. Normal logins go on to request avatar info instead.
                        if (activity.isForgotPassword) {
                            val bundle = Bundle().apply {
                                putBoolean(
                                    "KEY_IS_FORGOT_PASSWORD",
                                    activity.isForgotPassword,
                                )
                            }
                            activity.openActivity(
                                SettingsPinActivity::class.java, bundle = bundle,
                            )
                        } else {
                            // When isOverlap is set, saved login settings are removed before
                            // avatars are requested.
                            if (activity.isOverlap) {
                                activity.profileViewModel.deleteLoginSettings(activity)
                            }
                            activity.viewModel.requestAvatarInfoData()
                        }
                    }

                    Status.LOADING -> {
                        activity.showLoading()
                    }

                    Status.ERROR -> {
                        activity.hideLoading()
                        val remainingOtpText =
                            (activity.binding as ActivityLoginOtpBinding).remainingOtpText
                        // The countdown text is hidden once a resend is allowed and shown while it
                        // is not.
                        when (activity.canResendOtp) {
                            true -> remainingOtpText.gone()
                            else -> remainingOtpText.visible()
                        }

                        (data as LoginResponse?)?.error?.let {
                            // Shown only when the response carries an error string. The alert's
                            // action clears the OTP field through kind 1.
                            DialogManager.showAlertDialog(
                                activity = activity,
                                message = it,
                                onAction = LoginOtpResultHandler(activity, 1),
                            )
                        }
                    }
                }
            }

            5 -> {
                val result = p1 as Resource<*>
                val data = result.data

                when (result.status) {
                    Status.SUCCESS -> {
                        activity.hideLoading()
                        (data as DeleteSessionResponse?)?.data?.let {
                            val loginResponse = it as LoginResponse
                            // Result codes "20000" and "40401" both remove the stored login
                            // settings. Any other code shows developerMessage in an alert whose OK
                            // action finishes the activity through kind 2.
                            if (loginResponse.resultCode == "20000" || loginResponse.resultCode == "40401") {
                                activity.profileViewModel.deleteLoginSettings(activity)
                            } else {
                                DialogManager.showAlertDialog(
                                    activity = activity,
                                    message = loginResponse.developerMessage,
                                    actionText = activity.getString(R.string.text_ok),
                                    imageResId = R.drawable.ic_red_wrong,
                                    onAction = LoginOtpResultHandler(activity, 2),
                                )
                            }
                        }
                    }

                    Status.LOADING -> {
                        activity.showLoading()
                    }

                    Status.ERROR -> {
                        activity.hideLoading()
                        // On failure the generic dialog is shown and the activity stays open.
                        activity.showDialog()
                    }
                }
            }

            6 -> {
                val result = p1 as Resource<*>
                val data = result.data

                when (result.status) {
                    Status.SUCCESS -> {
                        // The refresh timer is cancelled before routing, and a null timer is
                        // skipped.
                        MainService.refreshTimer?.cancel()
                        activity.hideLoading()
                        Timber.d("IN SUCCESS AVATAR")
                        val avatars = (data as AvatarInfoResponse?)?.data?.avatars

                        // A null or empty avatar list schedules OtpChooseAvatarAction kind 0 after
                        // 1000 ms. A non-empty list with no avatar of statusId 0 schedules kind 1.
                        // Otherwise the first avatar with statusId 0 becomes the active entity;
                        // for example, statuses [1, 0, 0] pick the second avatar.
                        when (avatars.isNullOrEmpty()) {
                            false -> {
                                val activeAvatar =
                                    avatars!!.firstOrNull { avatar -> avatar.model.statusId == 0 }
                                when (activeAvatar) {
                                    null -> {
                                        runDelayed(
                                            OtpChooseAvatarAction(activity, 1),
                                            1000,
                                        )
                                    }

                                    else -> {
                                        // Set before the entity update, so kind 7 navigates only
                                        // when this flag has been raised.
                                        activity.isSendingOtp = true
                                        activity.viewModel.updateAvatarEntity(
                                            activity,
                                            AvatarEntityInfo(
                                                movie = activeAvatar.model.path.movie,
                                                image = activeAvatar.model.path.image,
                                                profileImage = activeAvatar.model.path.profileImage,
                                                thumbnail = activeAvatar.model.path.thumbnail,
                                                background = activeAvatar.model.path.background,
                                                name = activeAvatar.model.name,
                                                description = activeAvatar.model.description,
                                                id = activeAvatar.model.id,
                                            ),
                                        )
                                    }
                                }
                            }

                            else -> {
                                runDelayed(OtpChooseAvatarAction(activity, 0), 1000)
                            }
                        }
                    }

                    Status.LOADING -> {
                        activity.showLoading()
                    }

                    Status.ERROR -> {
                        activity.hideLoading()
                        Timber.d("IN ERROR AVATAR")
                        activity.showDialog()
                    }
                }
            }

            7 -> {
                // MainActivity opens with the back stack cleared only when isSendingOtp is set and
                // the entity is non-null. A null entity, or one arriving while the flag is false,
                // is ignored.
                val response = p1 as AvatarEntityInfo?
                if (activity.isSendingOtp && response != null) {
                    activity.openActivityClearingStack(MainActivity::class.java)
                }
            }

            else -> {
                // Any unmatched kind caches the latest login settings, which kind 4 reads to
                // delete an old session.
                activity.loginSettingData = p1 as LoginSettingData?
            }
        }
    }
}
