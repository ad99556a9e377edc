/*
 * Moves focus to the OTP input when its host view is touched and toggles the soft keyboard, so the
 * user can type the code. kind selects which screen the activity is cast to.
 */
package th.com.braravia.android.gomomobile.module.login

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import th.com.braravia.android.common.widget.otp.OtpView
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.module.settings.SettingsOtpActivity

// kind 0 serves the login OTP screen and lets the touch through; any other kind serves the settings OTP screen and consumes it.
class OtpFocusTouchListener(
    private val activity: AppRevampActivity<*>,
    private val otpView: OtpView,
    private val kind: Int,
) : View.OnTouchListener {

    /**
     * The cast checks the activity type, so a mismatched kind throws ClassCastException. Returning
     * false for kind 0 lets the view go on handling the touch, while true for other kinds marks
     * the touch consumed.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when (kind) {
            0 -> {
                val ctx: Context = activity as LoginOtpActivity
                otpView.requestFocus()
                val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // This toggles the keyboard rather than always showing it, and the
                // HIDE_IMPLICIT_ONLY flag limits when a visible keyboard is hidden.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                false
            }

            else -> {
                val ctx: Context = activity as SettingsOtpActivity
                otpView.requestFocus()
                val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                true
            }
        }
    }
}
