package th.com.braravia.android.gomomobile.module.login

import th.com.braravia.android.gomomobile.databinding.ActivityLoginMobileNoBinding

/**
 * The "get login" button's check on the mobile-number screen: either the contact-agent notice or
 * the OTP request, as LoginMobileNoActivity.sendOtp decides.
 */
object LoginMobileNoCheckerAction {
    /**
     * Only forwards the call. The same activity is both receiver and argument, so the choice
     * between the agent notice and the OTP is made in sendOtp.
     */
    fun sendOtp(binding: ActivityLoginMobileNoBinding, activity: LoginMobileNoActivity) =
        activity.sendOtp(binding, activity)
}
