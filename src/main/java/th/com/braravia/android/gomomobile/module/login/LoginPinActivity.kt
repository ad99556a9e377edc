package th.com.braravia.android.gomomobile.module.login

import android.os.Build
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import java.util.UUID
import kotlinx.coroutines.launch
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.module.login.model.request.SendOTPBody
import th.com.braravia.android.common.module.profile.model.request.LoginSessionBody
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityLoginPinBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.utils.BiometricPromptUtils

/**
 * Quick log-in with the PIN (or biometrics) set in the log-in settings: a correct PIN logs in with
 * the stored session; a forgotten PIN is reset through an OTP. LoginPinCallback handles the
 * results, by kind: 0 session log-in, 1 new session, 2 OTP sent, 3 log-in settings, 4 biometrics.
 */
class LoginPinActivity : AppRevampActivity<ActivityLoginPinBinding>() {

    lateinit var viewModel: LoginViewModel
    lateinit var profileViewModel: ProfileViewModel

    /** Made on first use, i.e. only when biometric log-in is on; a success comes back as kind 4. */
    val biometricPrompt: BiometricPrompt by lazy {
        // Built lazily, so a device without biometric log-in never creates the prompt or its
        // kind-4 callback.
        BiometricPromptUtils.createBiometricPrompt(this, LoginPinCallback(this, 4))
    }

    /** The stored log-in settings (mobile number, session, PIN, flags); null until loaded. */
    var loginSettingData: LoginSettingData? = null

    /** "sms" or "email": how the OTP of a PIN reset is sent. */
    var loginType = ""
    var isOverlap = false
    var isForgotPassword = true
    var loginInProgress = false

    override fun createBinding() = ActivityLoginPinBinding.inflate(layoutInflater)

    override fun initViews() {
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]

        val loginCallback = LoginPinCallback(this, 0)
        // Null states are skipped, so callback kind 0 only ever gets a real result.
        viewModel.loginState.observe(this) { it?.let(loginCallback) }
        viewModel.registerSessionTokenData.observe(this, LoginPinCallback(this, 1))
        viewModel.sendOtpData.observe(this, LoginPinCallback(this, 2))
        profileViewModel.getNotificationLiveData(this).observe(this, LoginPinCallback(this, 3))
    }

    /**
     * The PIN or the biometric check passed: log in with the stored session.
     */
    fun onPinSuccess() {
        // Without loaded settings there is no privateId or token to log in with, so nothing is
        // sent.
        val settings = loginSettingData ?: return
        // Tied to the activity's lifecycle, so the request is cancelled if the screen is destroyed
        // first.
        lifecycleScope.launch {
            viewModel.requestLoginSessionTokenDataLoad(
                LoginSessionBody(msisdn(), Build.MODEL, settings.privateId, settings.token)
            )
        }
    }

    fun requestOtp(mobileNo: String, email: String) {
        // The answer arrives on sendOtpData and is handled by callback kind 2.
        viewModel.requestSendOTPData(SendOTPBody(mobileNo, email))
    }

    /**
     * The device id the session is registered under; made and stored on first use.
     */
    fun msisdn(): String {
        // An empty stored value means no id yet. Once made, the id is stored, so every later
        // log-in sends the id the session was registered under.
        var deviceId = database.primaryValue
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString()
            database.primaryValue = deviceId
        }
        return deviceId
    }
}
