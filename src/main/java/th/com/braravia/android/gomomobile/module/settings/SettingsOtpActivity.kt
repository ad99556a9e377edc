/*
 * Runs the OTP entry screen. initListeners starts a 60-second resend countdown, and initViews
 * observes three data sources with SettingsOtpCallback indices 0 to 2. The timer is kept in the
 * shared MainService.refreshTimer so that onBackPressed can cancel it. When the countdown ends,
 * the resend button appears and sends a new code through sendOtpRequest. A complete OTP entry
 * sends a bypass-login request. Both requests are sent only while profileInfo is non-null.
 */
package th.com.braravia.android.gomomobile.module.settings

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import th.com.braravia.android.common.database.RevampDatabase
import java.util.concurrent.TimeUnit
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setInvisible
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.login.model.request.BypassBody
import th.com.braravia.android.common.module.login.model.request.SendOTPBody
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.widget.otp.OTPListener
import th.com.braravia.android.gomomobile.MainService
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityLoginOtpBinding
import th.com.braravia.android.gomomobile.module.login.LoginViewModel
import th.com.braravia.android.gomomobile.module.login.OtpFocusTouchListener

class SettingsOtpActivity: AppRevampActivity<ActivityLoginOtpBinding>() {
    /**
     * Set to false on every tick and to true when the countdown finishes.
     */
    var resendAvailable = false
    /**
     * While this is null, neither the resend request nor the OTP bypass request is sent, and
     * nothing reports that.
     */
    var profileInfo: ProfileInfo? = null
    var email: String? = null
    lateinit var loginViewModel: LoginViewModel
    var emailHint = ""
    var titleEmail = ""

    override fun createBinding(): ActivityLoginOtpBinding {
        return ActivityLoginOtpBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The timer is shared through MainService, so leaving by back cancels it here; otherwise
        // its callbacks would keep touching this screen's views.
        if (MainService.refreshTimer != null) {
            MainService.refreshTimer?.cancel()
        }
    }

    override fun handleIntentData(extras: Bundle) {
        extras.apply {
            // A missing KEY_TITLE_EMAIL gives "", while a missing KEY_EMAIL leaves email null.
            titleEmail = getString("KEY_TITLE_EMAIL","")
            email = getString("KEY_EMAIL")
        }
    }

    override fun initListeners() {
        binding.apply {
            toolbar.setupWithActivity(this@SettingsOtpActivity)
        }
        sentOtpAgain()
    }

    override fun initViews() {
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        loginViewModel.deleteAllDataState.observe(this, SettingsOtpCallback(this, 0))
        loginViewModel.profileInfoData.observe(this, SettingsOtpCallback(this,1))
        RevampDatabase.getDatabase(this).revampDao().loadProfileInfo().observe(this, SettingsOtpCallback(this,2))
    }

    fun sendOtpRequest(){
        profileInfo?.let {
            val mail = email
            // An email passed in the intent overrides the profile's email. A null or empty one
            // falls back to the profile email, or "" if that is missing too. A missing mobile
            // number becomes "".
            if (!mail.isNullOrEmpty()){
                loginViewModel.requestSendOTPData(SendOTPBody(mobileNo = it.nuMobileNo ?: "",email = mail))
            } else {
                loginViewModel.requestSendOTPData(SendOTPBody(mobileNo = it.nuMobileNo ?: "",email = it.email ?: ""))
            }
        }
    }

    fun sentOtpAgain() {
        // Counts down 60000 ms in 1000 ms ticks. The new timer replaces the shared reference
        // without cancelling any timer already stored there.
        MainService.refreshTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Total seconds minus whole minutes, padded to two digits. For example, 45300 ms
                // gives 45 - 0 = "45", and exactly 60000 ms gives 60 - 60 = "00".
                val remainersTime = String.format(
                    "%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                )
                binding.remainingOtpText.text = resources.getString(R.string.text_otp_remaining_60_sec, remainersTime)
                resendAvailable = false
            }

            override fun onFinish() {
                // The remaining-time text is hidden and replaced by the resend button.
                resendAvailable = true
                binding.remainingOtpText.setGone()
                binding.resendOtpButton.setVisible()
            }
        }.start()
        binding.apply {
            resendOtpButton.removePushDownAnim()
            resendOtpButton.setOnClickListener {
                // The entered digits are cleared before a new code is requested, so a stale
                // partial code cannot complete against it.
                binding.otpView.setOTP("")
                sendOtpRequest()
            }
            resendOtpText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            // OTP Editting
            otpView.requestFocus()
            otpView.setOnTouchListener(OtpFocusTouchListener(this@SettingsOtpActivity,otpView,1))
            otpView.setEnabled(true)
            otpView.setCursorVisible(true)
            otpView.setOtpTextChangeListener(object : OTPListener {
                override fun onInteractionListener() {
                    // fired if user interacts with the Otp
                }

                // An incomplete entry restores the prompt text and grey color and hides the error.
                // A complete entry sends the mobile number, emailHint and the OTP text as a
                // bypass-login request.
                override fun onOtpTextChanged(otpMessage: String?, isComplete: Boolean) {
                    // fired when user is inputting numbers in OTP field
                    if (!isComplete){
                        binding.otpDescription.text = getString(R.string.text_prompt_allow_login_otp)
                        binding.otpDescription.setTextColor(ContextCompat.getColor(this@SettingsOtpActivity, R.color.colorGrey3))
                        binding.errMessage.setInvisible()
                    } else {
                        profileInfo?.let {
                            // fired when user has put int the complete OTP
                            loginViewModel.requestLoginBypassOTPData(BypassBody(it.nuMobileNo ?: "", emailHint, otpMessage.toString()))
                        }
                    }
                }
            })
        }
    }
}
