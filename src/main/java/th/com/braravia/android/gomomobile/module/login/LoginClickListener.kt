/*
 * Handles clicks on the login screens, with type deciding what target is cast to. Type 0 dismisses
 * a MaterialDialog, and 1 shows a not-supported toast on an AppButton. Type 2 opens the privacy
 * policy web view from LoginMobileNoActivity, and any other value starts PIN-screen login on
 * LoginPinActivity.
 */
package th.com.braravia.android.gomomobile.module.login

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.BaseURL
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.extension.showToast
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.gomomobile.module.AppWebViewActivity

/**
 * The target must be the class its type branch casts to, otherwise the click throws
 * ClassCastException.
 */
class LoginClickListener(private val target: KeyEvent.Callback, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as MaterialDialog).dismiss()
            }
            1 -> {
                (target as AppButton).apply {
                    showToast("Now not support this journey.")
                }
            }
            2 -> {
                (target as LoginMobileNoActivity).apply {
                    val bundle = Bundle().apply {
                        putString("key_url", BaseURL().url)
                        putString(
                            "key_title",
                            getString(R.string.text_privacy_policy)
                        )
                    }
                    // Started with request code 1000, carrying the URL and title under key_url and
                    // key_title.
                    openActivity(
                        AppWebViewActivity::class.java,
                        requestCode = 1000,
                        bundle = bundle
                    )
                }
            }
            else -> {
                (target as LoginPinActivity).apply {
                    // The in-progress flag is set before either path, so it is true whether the
                    // authentication dialog opens or the OTP request is sent.
                    loginInProgress = true
                    // The authentication dialog is shown only when the flag is set and
                    // tertiaryValue is non-empty. Otherwise the OTP is requested with an empty
                    // email, and a null mobile number becomes an empty string.
                    if (database.isFlagSet && database.tertiaryValue != "") {
                        DialogManager.showAuthenDialog(this, LoginPinCallback(this, 8))
                    } else {
                        requestOtp(database.mobile.orEmpty(), "")
                    }
                }
            }
        }
    }
}
