/*
 * Runs the login-settings screen, where the user turns PIN login and strong-biometric login on or
 * off. initViews creates the two view models and must run before onResume reads profileViewModel,
 * and initListeners must build biometricPrompt before showBiometricPrompt is called. Each switch
 * change reads the shared loginSettings and profileVerified state. It then does one of four
 * things: opens SettingsPinActivity through openPinVerification, shows a DialogManager dialog,
 * starts the biometric prompt, or writes new settings through profileViewModel.updateSettingLogin.
 * pendingRequests limits PIN-screen launches to one per resume, because onResume empties it.
 */
package th.com.braravia.android.gomomobile.module.settings

import android.content.Intent
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModelProvider
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.extension.isTrue
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivitySettingsLoginBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.module.login.LoginViewModel
import th.com.braravia.android.gomomobile.utils.BiometricPromptUtils

class SettingsLoginActivity : AppRevampActivity<ActivitySettingsLoginBinding>() {

    /**
     * Lateinit and assigned in initViews; onResume uses it, so reaching onResume before initViews
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var profileViewModel: ProfileViewModel
    lateinit var loginViewModel: LoginViewModel
    /**
     * Assigned once in initListeners with callback index 1; showBiometricPrompt depends on that
     * assignment having happened.
     */
    lateinit var biometricPrompt: BiometricPrompt
    /**
     * Both switch listeners read it only through null-safe calls. When it is null, turning the
     * fingerprint switch on goes straight to PIN verification with type "bio".
     */
    var loginSettings: LoginSettingData? = null
    /**
     * When true, turning fingerprint on only flips the switch back off after 250 ms and shows no
     * prompt. Turning fingerprint off with PIN active writes the settings directly and then resets
     * this flag to false.
     */
    var profileVerified: Boolean = false
    /**
     * While false, every onResume registers another observer on the notification live data; the
     * code shown never sets it to true.
     */
    var resumeChecked = false
    /**
     * Holds the "pin" or "bio" requests made since the last resume. Only the request that makes
     * the list size exactly 1 launches a screen, and later ones are only recorded.
     */
    val pendingRequests = ArrayList<String>()
    /**
     * Both launchers are field initializers because the Activity Result API requires registration
     * before the activity is started. They differ only in the index given to
     * BiometricResultCallback.
     */
    val pinResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BiometricResultCallback(this, 0))
    val bioResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BiometricResultCallback(this, 1))

    override fun createBinding(): ActivitySettingsLoginBinding {
        return ActivitySettingsLoginBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Emptying the list here lets the next openPinVerification call launch a screen again
        // after the user comes back.
        pendingRequests.clear()
        if (!resumeChecked) {
            profileViewModel.getNotificationLiveData(this).observe(this, SettingsLoginCallback(this, 0))
        }
    }

    override fun initListeners() {
        // Check for biometric
        binding.apply {
            val biometricManager = BiometricManager.from(this@SettingsLoginActivity)
            // NONE_ENROLLED still shows the card, because the device can do strong biometrics once
            // the user enrolls. Every other result, such as no hardware or unavailable, hides it.
            when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
                BiometricManager.BIOMETRIC_SUCCESS,
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    cardBiometric.setVisible()

                }
                else -> {
                    cardBiometric.setGone()
                }
            }
            biometricPrompt = BiometricPromptUtils
                .createBiometricPrompt(this@SettingsLoginActivity, SettingsLoginCallback(this@SettingsLoginActivity, 1))
            appToolbar.setupWithActivity(this@SettingsLoginActivity)
            btnSettingOtp.removePushDownAnim()
            btnSettingOtp.setOnClickListener(SettingsLoginClickListener(this@SettingsLoginActivity, 1))
            btnBackToMain.removePushDownAnim()
            btnBackToMain.setOnClickListener(SettingsLoginClickListener(this@SettingsLoginActivity, 2))
            // Image Advice
            if (AppLanguage.getInstance().currentLanguageCode == "th") {
                imvAdvice.setImageResource(R.drawable.image_advice_setting_login_th)
            } else {
                imvAdvice.setImageResource(R.drawable.image_advice_setting_login_en)
            }
            swtPin.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    /**
                     * isChecked == true -> open pin setting when pin is not active yet
                     * isChecked == false -> ask to confirm disabling pin access
                     */
                    if (isChecked) {
                        // Switching on while PIN is already active does nothing. Otherwise the PIN
                        // screen is opened with type "pin".
                        if (!loginSettings?.isActivePin.isTrue()) {
                            openPinVerification("pin")
                        } else return
                    } else {
                        // Switching off while PIN is already inactive does nothing. An active PIN
                        // is only turned off through the confirmation dialog's callback (index 0).
                        if (loginSettings?.isActivePin.isTrue()) {
                            DialogManager.showConfirmDialog(this@SettingsLoginActivity,
                                getString(R.string.text_disable_passcode),
                                getString(R.string.text_confirm_able_access_passcode),
                                getString(R.string.text_confirm_turn_of_passcode),
                                SettingsLoginDialogCallback(
                                    this@SettingsLoginActivity,
                                    this@apply,
                                    0
                                )
                            )
                        }
                    }
                }
            })
            swtFingerPrint.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    /**
                     * isChecked == true -> set up pin first if needed, then verify biometric
                     * isChecked == false -> disable biometric access in the login settings
                     */
                    if (isChecked) {
                        // The checks run in order, and the first match returns. No enrolled
                        // biometric shows an alert. Missing settings or an inactive PIN sends the
                        // user to set up a PIN as "bio". Biometric already active does nothing.
                        // Otherwise profileVerified decides between resetting the switch and
                        // prompting.
                        if (BiometricManager.from(this@SettingsLoginActivity).canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                            DialogManager.showAlertDialog(this@SettingsLoginActivity,null,null,null,null,
                                SettingsLoginDialogCallback(
                                    this@SettingsLoginActivity,
                                    this@apply,
                                    1
                                ))
                            return
                        }
                        if (loginSettings == null) {
                            openPinVerification("bio")
                            return
                        }
                        if (!loginSettings?.isActivePin.isTrue()) {
                            openPinVerification("bio")
                            return
                        }
                        if (loginSettings?.isActiveBio.isTrue()) return
                        if (profileVerified) {
                            // The switch is reset after a delay instead of immediately, while this
                            // change callback is still running.
                            swtFingerPrint.postDelayed({ swtFingerPrint.setChecked(false) }, 250)
                        } else {
                            showBiometricPrompt()
                        }
                    } else {
                        // Switching fingerprint off while PIN is inactive does nothing. Without
                        // verification a confirmation dialog (index 2) handles it; with
                        // verification the settings are written at once.
                        if (loginSettings?.isActivePin.isTrue()) {
                            if (!profileVerified) {
                                DialogManager.showConfirmDialog(this@SettingsLoginActivity,null,null,null,
                                    SettingsLoginDialogCallback(
                                        this@SettingsLoginActivity,
                                        this@apply,2
                                    )
                                )
                            } else {
                                // Copies every stored field and replaces null strings with "".
                                // Only isActiveBio is forced to false, so PIN state and
                                // credentials are kept.
                                profileViewModel.updateSettingLogin(
                                    this@SettingsLoginActivity,
                                    LoginSettingData(
                                        mobileNo = loginSettings?.mobileNo ?: "",
                                        privateId = loginSettings?.privateId ?: "",
                                        pin = loginSettings?.pin ?: "",
                                        token = loginSettings?.token ?: "",
                                        isActivePin = loginSettings?.isActivePin.isTrue(),
                                        isActiveBio = false
                                    )
                                )
                                // Clearing the flag means the next fingerprint change has to go
                                // through the verification path again.
                                profileVerified = false
                            }
                        }
                    }
                }
            })
        }
    }

    override fun initViews() {
        // Both view models are scoped to this activity through ViewModelProvider(this), so they
        // outlive configuration changes.
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        loginViewModel.deleteSessionData.observe(this, SettingsLoginCallback(this, 2))
    }

    fun showBiometricPrompt() {
        val promptInfo = BiometricPromptUtils.createPromptInfo(this@SettingsLoginActivity, false)
        // Success or failure is delivered to the SettingsLoginCallback that was given to the
        // prompt in initListeners.
        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * For example, the first call after a resume with "bio" makes the size 1 and starts
     * SettingsPinActivity through bioResultLauncher with KEY_SWT_FROM_BIO=true, so a result comes
     * back. "pin" uses openActivity with no result launcher. A second call before the next resume
     * makes the size 2 and launches nothing.
     */
    fun openPinVerification(type: String) {
        pendingRequests.add(type)
        if (pendingRequests.size == 1) {
            if (pendingRequests[0] == "bio") {
                val intent = Intent(this,SettingsPinActivity::class.java)
                intent.putExtra("KEY_SWT_FROM_BIO",true)
                bioResultLauncher.launch(intent)
            } else {
                openActivity(SettingsPinActivity::class.java)
            }
        }
    }

    companion object {
        const val defaultRequestCode = 0
    }
}
