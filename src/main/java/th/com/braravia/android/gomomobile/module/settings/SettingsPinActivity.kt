/*
 * Lets the user set a new PIN, or change the current one, on a PinView, then registers a session
 * token for the device. Each completed entry reaches onPinComplete, which by pinMode either
 * collects a new PIN and its confirmation or first checks the current PIN against
 * loginSettingData. enteredPins and currentPinVerified carry progress between entries, and
 * updateTitle reads them to relabel the screen. Once two matching entries are held, the keypad is
 * locked and registerSession sends device id, model and mobile number through LoginViewModel.
 * Results come back through the live data observers that initViews sets up, and initViews must run
 * first because registerSession uses loginViewModel.
 */
package th.com.braravia.android.gomomobile.module.settings

import android.os.Build
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import th.com.braravia.android.common.database.RevampDatabase

import java.util.UUID

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.model.request.RegisterSessionBody
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.widget.PinView
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivitySettingsPinBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.module.login.LoginViewModel

class SettingsPinActivity : AppRevampActivity<ActivitySettingsPinBinding>() {
    companion object {
        /**
         * Mode 0 is the set-new-PIN path. In onPinComplete any other value takes the change-PIN
         * path, but updateTitle only relabels mode 1.
         */
        const val initialMode = 0
    }

    private lateinit var loginViewModel: LoginViewModel
    lateinit var profileViewModel: ProfileViewModel

    var pinMode = initialMode
    /**
     * Its pin is what the current-PIN step compares against. While this is null, no entry can
     * match.
     */
    var loginSettingData: LoginSettingData? = null
    var profileInfo: ProfileInfo? = null
    /**
     * Gate for change mode: until it is true, entries are checked against the stored PIN and
     * nothing is added to enteredPins.
     */
    private var currentPinVerified = false
    var forgotPassword = false
    var fromBiometric: Boolean? = null

    /**
     * Holds the new PIN entries. Size 1 means the first entry was taken, and size 2 means a
     * matching confirmation, which triggers registration.
     */
    private val enteredPins = arrayListOf<String>()
    var pin = ""

    override fun createBinding(): ActivitySettingsPinBinding {
        return ActivitySettingsPinBinding.inflate(layoutInflater)
    }

    override fun handleIntentData(bundle: Bundle) {
        forgotPassword = bundle.getBoolean("KEY_IS_FORGOT_PASSWORD", false)
        // When the key is missing, this field stays null so the stored biometric flag is kept.
        fromBiometric = if (bundle.containsKey("KEY_SWT_FROM_BIO")) bundle.getBoolean("KEY_SWT_FROM_BIO") else null
    }

    override fun initListeners() {
        binding.appToolbar.setActivity(activity = this)

        binding.pingView.setOnCompletePinView(object : PinView.OnCompletePinView {
            override fun onPinComplete(data: String) {
                // The keypad is re-enabled on every completion. Only the size-2 check below turns
                // it off again, so after a wrong entry the user can keep typing.
                binding.pingView.setIsEnableClickNumber(isEnable = true)

                when (pinMode) {
                    0 -> {
                        // Example: the first entry "1234" was stored. Typing "1243" finds no match
                        // and shows the dialog with the size still 1. Typing "1234" matches, and
                        // the size becomes 2.
                        if (enteredPins.isNotEmpty()) {
                            var pinVerified = false
                            for (enteredPin in enteredPins) {
                                if (enteredPin == data) {
                                    pinVerified = true
                                    break
                                }
                            }
                            if (pinVerified) {
                                enteredPins.add(data)

                                updateTitle()


                                binding.pingView.clearPin()
                            } else {
                                // enteredPins is left unchanged, so the next entry is again
                                // treated as the confirmation. The kind 0 handler reacts to the
                                // dialog button.
                                DialogManager.showMessageDialog(
                                        activity = this@SettingsPinActivity,
                                        message = getString(R.string.text_enter_pin_wrong_try_again),
                                        onPositiveClickListener = SettingsPinInputHandler(
                                                binding = binding,
                                                kind = 0
                                        )
                                )
                            }
                        } else {
                            // The first new PIN is accepted without a check. Since the size is now
                            // 1, updateTitle switches to the confirm prompt.
                            enteredPins.add(data)
                            updateTitle()

                            binding.pingView.clearPin()
                        }
                    }
                    else -> {

                        // In change mode this list stays empty until the current PIN is verified,
                        // so reaching here means this entry confirms the new PIN.
                        if (enteredPins.isNotEmpty()) {
                            var pinVerified = false
                            for (enteredPin in enteredPins) {
                                if (enteredPin == data) {
                                    pinVerified = true
                                    break
                                }
                            }

                            if (pinVerified) {
                                enteredPins.add(data)

                                updateTitle()

                                binding.pingView.clearPin()
                            } else {
                                DialogManager.showMessageDialog(
                                        activity = this@SettingsPinActivity,
                                        message = getString(R.string.text_enter_pin_wrong_try_again),
                                        onPositiveClickListener = SettingsPinInputHandler(
                                                binding = binding,
                                                kind = 1
                                        )
                                )
                            }
                        } else {
                            if (!currentPinVerified) {
                                // The safe call gives null when loginSettingData is null. Null
                                // never equals data, so the wrong-PIN dialog is shown.
                                if (data == loginSettingData?.pin) {

                                    // The list is still empty, so the next entry lands in the
                                    // branch below as the first new PIN.
                                    currentPinVerified = true

                                    updateTitle()

                                    binding.pingView.clearPin()
                                } else {
                                    DialogManager.showMessageDialog(
                                            activity = this@SettingsPinActivity,
                                            message = getString(R.string.text_enter_pin_wrong_try_again),
                                            onPositiveClickListener = SettingsPinInputHandler(
                                                binding = binding,
                                                kind = 2
                                        )
                                    )
                                }
                            } else {
                                // First new PIN after verification. updateTitle now shows the
                                // confirm prompt.
                                enteredPins.add(data)

                                updateTitle()

                                binding.pingView.clearPin()
                            }
                        }
                    }
                }

                // Both branches do the same: two entries mean a new PIN and its matching
                // confirmation, so data equals the first entry. The keypad is switched off before
                // the request is sent.
                if (pinMode == 0) {
                    if (enteredPins.size == 2) {
                        binding.pingView.setIsEnableClickNumber(isEnable = false)
                        registerSession(data)
                    }
                } else {
                    if (enteredPins.size == 2) {
                        binding.pingView.setIsEnableClickNumber(isEnable = false)
                        registerSession(data)
                    }
                }
            }
        })
    }

    /**
     * Assigns loginViewModel, which registerSession needs. A completion before this runs would hit
     * the uninitialized lateinit property and throw.
     */
    override fun initViews() {
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        // Each observer gets its own handler, with kind 0, 1 or 2 telling which live data
        // delivered the result: the session registration, the saved login setting, the profile.
        loginViewModel.registerSessionTokenData.observe(this, Observer(SettingsPinResultHandler(
                activity = this,
                kind = 0
        )))

        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        profileViewModel.getNotificationLiveData(this).observe(this, Observer(SettingsPinResultHandler(
                activity = this,
                kind = 1
        )))
        RevampDatabase.getDatabase(this).revampDao().loadProfileInfo().observe(this, Observer(SettingsPinResultHandler(
                activity = this,
                kind = 2
        )))
    }

    /**
     * Modes other than 0 and 1 leave the title unchanged. forgotPassword only changes the wording
     * in mode 0.
     */
    fun updateTitle() {
        val txtTitle = binding.tvTitlePin

        when (pinMode) {
            0 -> {
                txtTitle.text = if (enteredPins.size > 0) {
                    if (forgotPassword) {
                        resources.getString(R.string.text_enter_confirm_new_pin)
                    } else {
                        resources.getString(R.string.text_enter_confirm_pin)
                    }
                } else {
                    if (forgotPassword) {
                        resources.getString(R.string.text_enter_new_pin)
                    } else {
                        resources.getString(R.string.text_enter_pin)
                    }
                }
            }
            1 -> {
                if (currentPinVerified) {
                    if (enteredPins.size > 0) {
                        txtTitle.text = resources.getString(R.string.text_enter_confirm_new_pin)
                    } else {
                        // Only the new-PIN prompt of change mode touches tvPinDescription, by
                        // calling setVisible on it.
                        binding.tvPinDescription.setVisible()
                        txtTitle.text = resources.getString(R.string.text_enter_new_pin)
                    }
                } else {
                    txtTitle.text = resources.getString(R.string.text_current_pin)
                }
            }
        }
    }

    private fun registerSession(pin: String) {
        // Keeps the confirmed PIN on the activity, beyond this call. The response arrives later
        // through the kind 0 observer.
        this.pin = pin
        // initial session token
        // 1. primary id uuid
        var primaryId = database.primaryValue
        // A fresh UUID is generated only when nothing is stored. It is written back, so later
        // registrations reuse it.
        if (primaryId.isEmpty()) {
            primaryId = UUID.randomUUID().toString()
            database.primaryValue = primaryId
        }

        // 2. deviceId uuid
        var deviceId = database.primaryValue
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString()
            database.primaryValue = deviceId
        }

        // 3. mobile encrypted
        val mobile = database.mobile ?: ""

        // 4. model name

        val model = Build.MODEL

        // The body carries deviceId, Build.MODEL and the mobile number. The PIN itself is not part
        // of it.
        val bodyRegister = RegisterSessionBody(
                deviceId = deviceId,
                deviceModel = model,
                mobileNo = mobile
        )

        // Nothing is returned here. The outcome is delivered to the registerSessionTokenData
        // observer that initViews set up.
        loginViewModel.requestRegisterSessionTokenData(body = bodyRegister)
    }
}
