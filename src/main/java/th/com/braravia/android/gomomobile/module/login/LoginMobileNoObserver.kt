/*
 * Reacts to results for LoginMobileNoActivity, with type selecting the payload: 0 for the send-OTP
 * request, 1 for a profile, and any other value for login settings. A successful OTP send forwards
 * the entered number to LoginOtpActivity in formatted and plain form, together with the
 * transaction ID and login type. Failures are routed by the status code in the response body. The
 * routes are a contact-agent dialog, the SIM start screen, a server-message dialog or the
 * activity's own dialog.
 */
package th.com.braravia.android.gomomobile.module.login

import actions.ContactAgentAction
import android.os.Bundle
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showDialogErrorMessage
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.module.login.model.response.SendOTPResponse
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.gomomobile.module.marketplace.StartSimActivity
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class LoginMobileNoObserver(private val activity: LoginMobileNoActivity, private val type: Int) : (Any?) -> Unit {

    override operator fun invoke(result: Any?) {
        when (type) {
            0 -> {
                val resource = result as Resource<SendOTPResponse>
                when (resource.status) {
                    Status.SUCCESS -> {
                        // parse data from here
                        activity.hideLoading()
                        // With no response body, nothing is opened and the user stays on this
                        // screen with the loader already hidden.
                        resource.data?.let { sendOtpResponse ->
                            val bundle = Bundle().apply {
                                putString("KEY_MOBILE_NO_LOGIN_FORMAT", activity.binding.edtMobileNo.text.toString())
                                putString("KEY_MOBILE_NO_LOGIN", activity.binding.edtMobileNo.textNoFormat.toString())
                                // The email key is filled from activity.mobileNo as it stands.
                                putString("KEY_USER_EMAIL", activity.mobileNo)
                                putString("KEY_TRANSACTION_ID_LOGIN", sendOtpResponse.data.transactionID)
                                putString("KEY_TYPE_LOGIN", activity.loginType)
                            }
                            activity.openActivity(
                                LoginOtpActivity::class.java,
                                bundle = bundle
                            )
                        }
                    }
                    Status.LOADING -> activity.showLoading()

                    Status.ERROR -> {
                        activity.hideLoading()
                        // Error codes are strings read from the response body. A null body, or any
                        // code other than 405, 406 or 422, falls through to activity.showDialog().
                        when (resource.data?.statusCode) {
                            "405" -> {
                                // For 405, the dialog's button runs ContactAgentAction with 2, the
                                // failed resource and the activity.
                                DialogManager.showMessageDialog(
                                    context = activity,
                                    title = activity.getString(R.string.text_not_has_mobile_no),
                                    btnTitle = activity.getString(R.string.text_contact_gomo_agent),
                                    action = ContactAgentAction(2, resource, activity)
                                )
                            }
                            "406" -> {
                                activity.openActivity(
                                    StartSimActivity::class.java
                                )
                            }
                            "422" -> {
                                // For 422, the server's own message becomes the dialog title, and
                                // that message may be null.
                                showDialogErrorMessage(
                                    context = activity,
                                    title = resource.data?.message
                                )
                            }
                            else -> activity.showDialog()
                        }
                    }
                }
            }
            // A null profile leaves the previously stored profileInfo in place.
            1 -> {
                (result as ProfileInfo?)?.let { profileResponse ->
                    activity.profileInfo = profileResponse
                }
            }
            else -> {
                // The settings result is received but not used here.
                result as LoginSettingData?
            }
        }
    }
}
