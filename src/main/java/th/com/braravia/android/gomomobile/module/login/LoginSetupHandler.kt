/*
 * Applies setup results to login views. Type 0 stores login settings on LoginActivity and wires
 * its password and PIN buttons. Any other type resets a PinView for fresh input and ignores the
 * argument.
 */
package th.com.braravia.android.gomomobile.module.login

import android.graphics.Paint
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.extension.orFalse
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.widget.PinView

class LoginSetupHandler(private val target: KeyEvent.Callback, private val type: Int) : (Any?) -> Unit {

    override operator fun invoke(resources: Any?) {
        when (type) {
            0 -> {
                (target as LoginActivity).let { loginActivity ->
                    (resources as LoginSettingData?)?.let { response ->
                        loginActivity.loginSettings = response
                    }

                    loginActivity.binding.apply {
                        // The push-down animation is removed before each click listener is
                        // attached. Password uses option 3 and PIN uses option 2.
                        btnLoginPassword.removePushDownAnim()
                        btnLoginPassword.setOnClickListener(
                            LoginOptionClickListener(loginActivity, 3)
                        )
                        btnLoginPin.removePushDownAnim()
                        btnLoginPin.setOnClickListener(
                            LoginOptionClickListener(loginActivity, 2)
                        )
                        tvLoginPin.apply {
                            // Null settings or a null isActivePin count as false through orFalse,
                            // which gives the gray suspend color. Only true gives the accent
                            // color.
                            if (loginActivity.loginSettings?.isActivePin.orFalse()) {
                                setTextColor(ContextCompat.getColor(loginActivity, R.color.text_accent))
                            } else {
                                setTextColor(ContextCompat.getColor(loginActivity, R.color.color_gray_suspend))
                            }

                            paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        }
                    }
                }
            }
            else -> {
                (target as PinView).apply {
                    // The PIN is cleared before number clicks are re-enabled, so new input starts
                    // on an empty PIN.
                    clearPin()
                    setIsEnableClickNumber(true)
                }
            }
        }
    }
}
