/*
 * Collects a mobile number in a dash-formatted field. Once the field holds exactly ten digits
 * without its separators, the login button turns pink and clickable. A tap goes through
 * ActionClickListener, and sendOtp then either shows a ContactAgentAction dialog or asks
 * LoginViewModel for an OTP. initViews must run before sendOtp because it assigns the lateinit
 * viewModel; it also wires LiveData from LoginViewModel, the revamp database and ProfileViewModel
 * to LoginMobileNoObserver instances that differ only by index.
 */
package th.com.braravia.android.gomomobile.module.login

import actions.ContactAgentAction
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import th.com.braravia.android.common.database.RevampDatabase
import com.google.android.material.snackbar.ActionClickListener
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.extension.hideKeyboard
import th.com.braravia.android.common.extension.setLightStatusBar
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.module.login.model.request.SendOTPBody
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityLoginMobileNoBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel

class LoginMobileNoActivity : AppRevampActivity<ActivityLoginMobileNoBinding>() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Assigned in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LoginViewModel
    var profileInfo: ProfileInfo? = null
    /**
     * Starts as "sms", and nothing in this class changes it.
     */
    var loginType = "sms"
    var mobileNo: String = ""

    override fun createBinding() = ActivityLoginMobileNoBinding.inflate(layoutInflater)

    override fun initListeners() {
        setLightStatusBar(this, R.color.background_main_gomo)

        binding.run {
            // The focus listener receives the whole binding, not just the field.
            edtMobileNo.setOnFocusChangeListener(MobileNoFocusListener(this))
            edtMobileNo.setFormat("###-###-####", "-")
            edtMobileNo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // The length comes from textNoFormat rather than the shown text, so under the
                    // ###-###-#### format a full entry such as 012-345-6789 counts as 10, not 12;
                    // a null value falls into the else branch.
                    val mobileLength = edtMobileNo.textNoFormat?.length
                    if (mobileLength != null && mobileLength == 10) {
                        // This runs on every change that lands on exactly 10, so each time a fresh
                        // ActionClickListener replaces the previous one and the keyboard is
                        // hidden.
                        binding.btnGetLogin.apply {
                            removePushDownAnim()
                            isClickable = true
                            setCardBackgroundColor(
                                ContextCompat.getColor(
                                    this@LoginMobileNoActivity,
                                    R.color.base_pink
                                )
                            )
                            setOnClickListener(
                                ActionClickListener(
                                    10,
                                    this@LoginMobileNoActivity,
                                    this@run
                                )
                            )
                        }
                        hideKeyboard()
                    } else {
                        // Any other length, shorter or longer, only clears clickability and greys
                        // the button; the listener set earlier stays attached.
                        btnGetLogin.isClickable = false
                        btnGetLogin.setCardBackgroundColor(
                            ContextCompat.getColor(
                                this@LoginMobileNoActivity, R.color.color_gray_inactive_login
                            )
                        )
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })
            appToolbar.setUp(this@LoginMobileNoActivity)
            tvPolicy.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            tvPolicy.setOnClickListener(LoginClickListener(this@LoginMobileNoActivity, 2))
        }
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java].apply {
            // Index 0 routes the send-OTP results (written into deleteAllDataState); indexes 1 and 2
            // below route the stored profile and the saved login setting to the same observer class.
            deleteAllDataState.observe(this@LoginMobileNoActivity, LoginMobileNoObserver(this@LoginMobileNoActivity, 0))
        }
        // This ProfileViewModel is not kept in a field; it only supplies the notification
        // LiveData, while the profile LiveData comes straight from the database DAO.
        ViewModelProvider(this)[ProfileViewModel::class.java].apply {
            RevampDatabase.getDatabase(this@LoginMobileNoActivity).revampDao().loadProfileInfo().observe(this@LoginMobileNoActivity,
                LoginMobileNoObserver(this@LoginMobileNoActivity, 1)
            )
            getNotificationLiveData(this@LoginMobileNoActivity).observe(this@LoginMobileNoActivity,
                LoginMobileNoObserver(this@LoginMobileNoActivity, 2)
            )
        }
    }

    /**
     * Works on the binding and activity passed in rather than on this instance's own members.
     */
    fun sendOtp(binding: ActivityLoginMobileNoBinding, activity: LoginMobileNoActivity) {
        val dcValue = binding.edtMobileNo
        val database = activity.gomoStringDatabase
        // A number matching the stored one gets a dialog instead of a new OTP request
        val isDCAccount = database.isFlagSet && database.mobile != "" &&
                database.mobile == dcValue.textNoFormat.toString() && database.tertiaryValue != ""
        // All four parts must hold: the flag is set, the stored mobile is non-empty and equals the
        // unformatted entry, and tertiaryValue is non-empty. An empty stored mobile therefore
        // never matches.
        if (isDCAccount) {
            DialogManager.show(activity, ContactAgentAction(3, activity, binding))
        } else {
            // Sends the unformatted digits, such as 0123456789, with an empty string as the second
            // argument.
            activity.viewModel.requestSendOTPData(SendOTPBody(dcValue.textNoFormat.toString(), ""))
        }
    }
}
