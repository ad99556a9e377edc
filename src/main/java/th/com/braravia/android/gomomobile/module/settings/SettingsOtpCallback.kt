/*
 * Drives the OTP screen opened from settings, with a constructor type code choosing the step. Type
 * 2 starts the flow: it stores the loaded profile, asks for an OTP and fills the title and
 * destination texts. Type 0 handles the send-OTP response, and type 1 handles verification,
 * storing the token and email and then returning RESULT_OK. Type 3 clears the OTP input after an
 * error dialog. Any other type treats a "confirm" answer as a request to send the OTP again.
 */
package th.com.braravia.android.gomomobile.module.settings

import android.app.Activity
import com.dynatrace.android.agent.Dynatrace
import com.orhanobut.hawk.Hawk
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.toPhoneFormat
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.login.model.response.LoginResponse
import th.com.braravia.android.common.module.login.model.response.SendOTPResponse
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.gomomobile.databinding.ActivityLoginOtpBinding
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class SettingsOtpCallback(
    val activity: SettingsOtpActivity,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                when (val response = data as Resource<*>) {
                    is Resource -> when (response.status) {
                        Status.LOADING -> {
                            activity.showLoading()
                        }

                        Status.SUCCESS -> {
                            activity.hideLoading()
                            val otpMessage =
                                (response.data as SendOTPResponse?)?.data
                            otpMessage?.run {
                                // The activity's binding is cast to the OTP layout binding, so it
                                // must be that layout or the cast throws.
                                val loginBinding = activity.binding as ActivityLoginOtpBinding
                                activity.apply {
                                    // The response's transactionID is stored in emailHint. The
                                    // remaining-time text is then shown and the resend button
                                    // hidden before sentOtpAgain is called.
                                    emailHint = otpMessage.transactionID
                                }
                                loginBinding.apply {
                                    remainingOtpText.setVisible()
                                    resendOtpButton.setGone()
                                    activity.sentOtpAgain()
                                }
                            }
                        }

                        Status.ERROR -> {
                            activity.hideLoading()
                            // A send error only hides the spinner and shows the activity's dialog,
                            // and the screen state is left as it was.
                            activity.showDialog()
                        }
                    }
                }
            }
            1 -> {
                val response = data as Resource<*>
                val status = response.status
                // The body is read before the status is checked, so it may be null in any state.
                val resData = response.data as LoginResponse?

                activity.apply {
                    when (status) {
                        Status.LOADING -> activity.showLoading()
                        Status.SUCCESS -> {
                            activity.hideLoading()
                            resData?.let {
                                Dynatrace.b(it.mobileNo)
                                // The token and both Hawk entries are written only when the body
                                // is non-null. On success with a null body, the spinner hides and
                                // the activity stays open.
                                val rocketToken = resData.rocketToken
                                with(database) {
                                    setToken(rocketToken)
                                    // Both Hawk keys start with keyPrefix. Only the second key
                                    // goes through GomoStringDatabase.buildKey.
                                    Hawk.put(
                                        "$keyPrefix:19a2547a03b3d67d6c82e35ce676ee8f54229685a9db5c54971ee2e0d5a98750",
                                        true
                                    )
                                    Hawk.put(
                                        GomoStringDatabase.buildKey(
                                            "$keyPrefix:82c21b9c72b43fb1d568dd5292c160d4845166d492c96e9908edd24774580dde"
                                        ),
                                        activity.email ?: activity.profileInfo?.email ?: ""
                                    )
                                }
                                // The activity returns its own starting intent with RESULT_OK, so
                                // the caller gets back the extras it sent.
                                activity.setResult(Activity.RESULT_OK, activity.intent)
                                activity.finish()
                            }
                        }
                        Status.ERROR -> {
                            activity.hideLoading()
                            val loginBinding =
                                activity.binding as ActivityLoginOtpBinding
                            // When a resend is available, the remaining-time text is hidden so the
                            // resend option can be used.
                            if (activity.resendAvailable) {
                                loginBinding.remainingOtpText.setGone()
                            } else {
                                loginBinding.remainingOtpText.setVisible()
                            }

                            // A dialog appears only when the body carries an error message. Its
                            // positive button calls back with type 3, which clears the entered
                            // OTP.
                            resData?.error?.let {
                                DialogManager.showMessageDialog(
                                    activity,
                                    it,
                                    onPositiveClickListener = SettingsOtpCallback(activity, 3)
                                )
                            }
                        }
                    }
                }
            }
            2 -> {
                val info = data as ProfileInfo?
                info?.let {
                    activity.apply {
                        // The profile is stored before sendOtpRequest runs, which makes the new
                        // profile available to the request.
                        profileInfo = it
                        sendOtpRequest()
                    }
                    (activity.binding as ActivityLoginOtpBinding).run {
                        // Masks part of the formatted mobile number
                        val numberHide = activity.profileInfo?.nuMobileNo?.toPhoneFormat()
                            ?.let { s -> s.replace(s.substring(5, 9), "XX-X") }
                        titleText.text = activity.titleEmail
                        mobileNoDescriptionText.run {
                            setVisible()
                            // The masked number comes from the formatted number: the four
                            // characters at indices 5 to 8 are taken, and every place that run
                            // appears is replaced with "XX-X". For example, "012-345-6789" has
                            // "45-6" there and becomes "012-3XX-X789". The number must be at least
                            // nine characters long for the substring call to work.
                            text = "(${
                                activity.getString(
                                    R.string.text_mobile_no_use_register,
                                    numberHide
                                )
                            })"
                        }

                        // The activity's email is shown first. The profile email is used only when
                        // the activity email is null.
                        emailOrMobileText.text =
                            activity.email ?: activity.profileInfo?.email ?: activity.email
                        titleImage.setImageResource(R.drawable.image_otp_email)
                        otpDestinationText.text =
                            activity.resources.getString(R.string.text_enter_otp_from_email)
                    }
                }
            }
            3 -> {
                (activity.binding as ActivityLoginOtpBinding).otpView.setText("")
            }
            else -> {
                // Only "confirm" sends the OTP again. "cancel" and any other string do nothing.
                when (data as String) {
                    "confirm" -> {
                        activity.sendOtpRequest()
                    }
                    "cancel" -> {
                    }
                }
            }
        }
    }
}
