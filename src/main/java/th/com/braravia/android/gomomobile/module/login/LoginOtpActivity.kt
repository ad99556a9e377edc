/*
 * Shows the OTP entry screen for a login by SMS or email, using values that handleIntentData
 * copies from the launching Bundle. initListeners chooses the email or SMS texts and image, then
 * calls sentOtpAgain. sentOtpAgain starts a 60-second countdown, arms the resend button and
 * re-enables the OTP field. The running timer lives in the shared MainService.refreshTimer so
 * onBackPressed can cancel it. canResendOtp stays false while the timer ticks and turns true when
 * it ends.
 */
package th.com.braravia.android.gomomobile.module.login

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.ActionClickListener
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.extension.maskMobileNo
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.gomomobile.MainService
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityLoginOtpBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

class LoginOtpActivity : AppRevampActivity<ActivityLoginOtpBinding>() {

    companion object {
        const val defaultIndex = 0
    }

    var isSendingOtp = false
    var loginSettingData: LoginSettingData? = null

    var canResendOtp = false
    var isForgotPassword = false
    var isOverlap = false

    lateinit var viewModel: LoginViewModel
    lateinit var profileViewModel: ProfileViewModel

    var mobileNoLogin = ""
    var mobileNoFormat = ""
    var transactionId = ""
    var userEmail: String? = ""
    var loginType: String? = ""

    override fun createBinding() = ActivityLoginOtpBinding.inflate(layoutInflater)

    override fun onBackPressed() {
        super.onBackPressed()
        // Cancels the shared countdown after the default back handling; without this the timer
        // keeps ticking and writing to this screen's views. The safe call covers the case where no
        // timer was started.
        MainService.refreshTimer?.cancel()
    }

    override fun handleIntentData(data: Bundle) {
        super.handleIntentData(data)
        // Missing keys leave the three strings empty and both flags false. loginType and userEmail
        // have no default and become null, and a null loginType takes the SMS branch.
        mobileNoLogin = data.getString("KEY_MOBILE_NO_LOGIN", "")
        mobileNoFormat = data.getString("KEY_MOBILE_NO_LOGIN_FORMAT", "")
        transactionId = data.getString("KEY_TRANSACTION_ID_LOGIN", "")
        loginType = data.getString("KEY_TYPE_LOGIN")
        userEmail = data.getString("KEY_USER_EMAIL")
        isForgotPassword = data.getBoolean("KEY_IS_FORGOT_PASSWORD", false)
        isOverlap = data.getBoolean("KEY_IS_OVERLAP", false)
    }

    override fun initListeners() {
        binding.run {
            toolbar.setUp(this@LoginOtpActivity)

            // Email mode needs a formatted number of at least 9 characters for substring(5, 9).
            // For 012-345-6789 the slice 45-6 becomes XX-X, giving 012-3XX-X789, and every other
            // occurrence of that slice is replaced too.
            if (loginType == "email") {
                // Hide the middle digits of the formatted mobile number
                val newMobileNoFormat = mobileNoFormat.replace(mobileNoFormat.substring(5, 9), "XX-X")
                mobileNoDescriptionText.setVisible()
                mobileNoDescriptionText.text = "(${getString(R.string.text_mobile_no_use_register, newMobileNoFormat)})"
                emailOrMobileText.text = userEmail
                titleImage.setImageResource(R.drawable.image_otp_email)
                otpDestinationText.text = resources.getString(R.string.text_enter_otp_from_email)
            } else {
                // SMS mode shows the number masked by maskMobileNo only in the forgotten-password
                // flow, and in full otherwise.
                emailOrMobileText.text = if (isForgotPassword) {
                    mobileNoFormat.maskMobileNo()
                } else {
                    mobileNoFormat
                }
                titleImage.setImageResource(R.drawable.image_gomo_otp)
                otpDestinationText.text = resources.getString(R.string.text_enter_otp_from_sms)
            }
            // Starts the countdown as soon as the listeners are set.
            sentOtpAgain()
        }
    }

    override fun initViews() {
        // Each LiveData gets a separate LoginOtpResultHandler built with its own index: 0, 4, 5,
        // 6, 7 and, below, 8.
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java].apply {
            deleteAllDataState.observe(this@LoginOtpActivity, LoginOtpResultHandler(this@LoginOtpActivity, 0))
            profileInfoData.observe(this@LoginOtpActivity, LoginOtpResultHandler(this@LoginOtpActivity, 4))
            deleteSessionData.observe(this@LoginOtpActivity, LoginOtpResultHandler(this@LoginOtpActivity, 5))
            avatarInfoData.observe(this@LoginOtpActivity, LoginOtpResultHandler(this@LoginOtpActivity, 6))
            loadCachedProfile(this@LoginOtpActivity).observe(this@LoginOtpActivity, LoginOtpResultHandler(this@LoginOtpActivity, 7))
        }
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java].apply {
            getNotificationLiveData(this@LoginOtpActivity).observe(this@LoginOtpActivity,
                LoginOtpResultHandler(this@LoginOtpActivity, 8))
        }
    }

    fun sentOtpAgain() {
        binding.run {
            // The run block returns the new CountDownTimer and start() returns that same timer, so
            // refreshTimer holds the running instance.
            MainService.refreshTimer = MainService.serviceTimer.run {
                object : CountDownTimer(60000L, 1000) {

                    override fun onFinish() {
                        canResendOtp = true
                        remainingOtpText.setGone()
                        resendOtpButton.setVisible()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Gives the seconds left within the current minute, zero-padded. At 45300
                        // ms, 45 s minus 0 min gives "45"; at 5200 ms it shows "05".
                        val time = String.format(
                            "%02d",
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                            millisUntilFinished
                                        )
                                    ))
                        remainingOtpText.text = resources.getString(R.string.text_otp_remaining_60_sec, time)
                        Timber.d("remaining -> (${millisUntilFinished / 1000}s)")
                        // Reset on every tick, so the flag is true only after onFinish.
                        canResendOtp = false
                    }
                }
            }.start()

            // The resend listener, focus, and the OTP field's touch and text handlers are set
            // again on every call, replacing earlier ones.
            resendOtpButton.removePushDownAnim()
            resendOtpButton.setOnClickListener(ActionClickListener(12, resendOtpButton, this@LoginOtpActivity))
            resendOtpText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            otpView.requestFocus()
            otpView.setOnTouchListener(OtpFocusTouchListener(this@LoginOtpActivity, otpView, 0))
            otpView.isEnabled = true
            otpView.isCursorVisible = true
            otpView.setOtpTextChangeListener(OtpTextChangeHandler(this@LoginOtpActivity))
        }
    }
}
