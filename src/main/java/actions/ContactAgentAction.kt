package actions

import android.os.Bundle
import th.com.braravia.android.common.module.login.model.request.SendOTPBody
import th.com.braravia.android.gomomobile.databinding.ActivityLoginMobileNoBinding
import th.com.braravia.android.gomomobile.module.helpcenter.HelpChatWebViewActivity
import th.com.braravia.android.gomomobile.module.login.LoginMobileNoActivity
import th.com.braravia.android.gomomobile.module.login.LoginPinActivity

/**
 * The button action of the login screens' contact-agent dialogs; DialogManager hands it
 * "confirm" or "cancel". kind 2 (a number the operator does not know) opens the help chat with a
 * GOMO agent; kinds 3 (mobile-number screen) and 4 (PIN screen) are the notice shown for a number
 * kept on this device: confirming sends the OTP anyway, cancelling leaves the screen as it is.
 */
class ContactAgentAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (String) -> Unit {

    override fun invoke(action: String) {
        // Only "confirm" does anything. A cancel leaves every kind's screen untouched.
        if (action != ACTION_CONFIRM) return
        when (kind) {
            2 -> {
                // Kind 2 takes its activity from the second argument, not the first. A holder of
                // any other type throws ClassCastException here.
                val activity = second as LoginMobileNoActivity
                // Without a chat URL the chat screen asks for it first.
                activity.openActivity(HelpChatWebViewActivity::class.java, bundle = Bundle())
            }
            // Kind 3 needs a LoginMobileNoActivity first and its binding second. The number is
            // read without formatting at the moment of the tap.
            3 -> {
                val activity = first as LoginMobileNoActivity
                val binding = second as ActivityLoginMobileNoBinding
                // The second SendOTPBody argument is passed as an empty string, as on a normal send.
                activity.viewModel.requestSendOTPData(SendOTPBody(binding.edtMobileNo.textNoFormat.toString(), ""))
            }
            else -> {
                // Every kind other than 2 and 3 comes here, so it must hold a LoginPinActivity
                // first. With no login settings, the number sent is an empty string.
                val activity = first as LoginPinActivity
                // The OTP goes by mobile number only, as when the flag is not set.
                activity.requestOtp(activity.loginSettingData?.mobileNo.orEmpty(), "")
            }
        }
    }

    private companion object {
        const val ACTION_CONFIRM = "confirm"
    }
}
