package th.com.braravia.android.gomomobile.module.login

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.PositiveClickListener
import th.com.braravia.android.common.dialog.showErrorDialog
import th.com.braravia.android.common.widget.PinView

/**
 * A full PIN on the log-in screen: the stored PIN logs in; any other clears the pad after the
 * "wrong PIN" message.
 */
class LoginPinOnCompleteCallback(
    private val activity: LoginPinActivity,
    private val pinView: PinView
) : PinView.OnCompletePinView {

    override fun onPinComplete(pin: String) {
        // The pad is re-enabled on both paths, so the keys work again after a wrong PIN.
        pinView.setIsEnableClickNumber(true)
        // A null stored PIN never equals the entered one, so without loaded settings every PIN
        // counts as wrong.
        if (pin == activity.loginSettingData?.pin) {
            activity.onPinSuccess()
        } else {
            activity.showErrorDialog(
                activity.getString(R.string.text_enter_pin_wrong_try_again),
                object : PositiveClickListener {
                    override fun onPositiveClick() {
                        pinView.clearPin()
                    }
                }
            )
        }
    }
}
