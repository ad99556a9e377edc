/*
 * Shows the last registration screen and chooses its content from a check-status JSON cached in
 * GomoStringDatabase. initListeners parses that JSON with Gson and branches on statusCode. 200
 * keeps the success layout, and marketplace flows also get an SMS dialog. 412 and 413 hide the
 * success views behind a warning, and any other code shows an alert. Every way out (back, the
 * start button and both dialogs' confirm) goes through onBackPressed, which clears statusToken and
 * restarts SplashScreenActivity in a new task.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.PositiveClickListener
import th.com.braravia.android.common.dialog.showSmsDialog
import th.com.braravia.android.common.dialog.showSuccessCaseWarning
import th.com.braravia.android.common.module.login.model.response.CheckStatusResponse
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.applyPattern
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityRegisterSuccessBinding
import th.com.braravia.android.gomomobile.module.splashscreen.SplashScreenActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase

class RegisterSuccessActivity : AppRevampActivity<ActivityRegisterSuccessBinding>() {
    private var mobileNo = ""
    private var isMarketPlace = false

    override fun createBinding(): ActivityRegisterSuccessBinding {
        return ActivityRegisterSuccessBinding.inflate(layoutInflater)
    }

    /**
     * super is not called, so instead of popping this screen the whole task is replaced by the
     * splash screen, and the cleared statusToken is what that restart sees.
     */
    override fun onBackPressed() {
        GomoStringDatabase.getInstance().statusToken = ""
        openActivity(
            SplashScreenActivity::class.java,
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }

    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)
        // A missing number becomes the text "null", which is then passed to the pattern formatting
        // below.
        mobileNo = bundle.getString("KEY_MOBILE_NO").toString()
        isMarketPlace = bundle.getBoolean("KEY_IS_MARKET_PLACE")
    }

    override fun initListeners() {
        // A missing cached response is replaced by an empty string before parsing.
        val checkStatusRawString = GomoStringDatabase.getInstance().checkStatusResponse ?: ""
        val checkStatusResponse: CheckStatusResponse =
            Gson().fromJson(checkStatusRawString, CheckStatusResponse::class.java)

        when (val statusCode = checkStatusResponse.statusCode) {
            200 -> {
                val smsMessage = GomoStringDatabase.getInstance().smsMsg ?: ""

                // With code 200, only marketplace flows show the SMS text; other flows just see
                // the success layout.
                if (isMarketPlace) {
                    showSmsDialog(this, smsMessage)
                }
            }

            // Both codes share one path, and title and message are read from the parsed response
            // through the apply receiver.
            412, 413 -> {
                checkStatusResponse.apply {
                    binding.apply {
                        // The success content and toolbar are hidden so the warning dialog stands
                        // alone on an empty screen.
                        imageMascotSuccess.visibility = View.GONE
                        tvMobileNo.visibility = View.GONE
                        btnStartGomo.visibility = View.GONE
                        appCompatTextView5.visibility = View.GONE
                        appToolbar.visibility = View.GONE
                    }

                    showSuccessCaseWarning(
                        object : AlertListener {
                            override fun onConfirm() {
                                onBackPressed()
                            }
                        },
                        title,
                        message
                    ).show()
                }
            }

            else -> {
                // Any status other than 200, 412 or 413 shows the server message, and confirming
                // it leaves through onBackPressed.
                DialogManager.showAlert(
                    context = supportFragmentManager,
                    message = checkStatusResponse.message,
                    onPositive = object : PositiveClickListener {
                        override fun onPositiveClick() {
                            onBackPressed()
                        }
                    })
            }
        }

        // This block runs after every branch, so the number text, button listener and image are
        // set even when the views were hidden.
        binding.apply {
            tvMobileNo.text = resources.getString(
                R.string.market_place_success_text_mobile_no,
                mobileNo.applyPattern("###-#######", "-")
            )

            btnStartGomo.setOnClickListener {
                onBackPressed()
            }

            // Any language code other than "en" uses the default image.
            if (AppLanguage.getInstance().currentLanguageCode == "en") {
                imageMascotSuccess.setImageResource(R.drawable.image_gomo_register_success_en)
            } else {
                imageMascotSuccess.setImageResource(R.drawable.image_gomo_register_success)
            }
        }
    }

    companion object {
        private const val defaultResultCode = 0
    }

}
