/*
 * Runs the KYC screen that collects a contact mobile number and submits it to the profile service.
 * onContentBindingReady reads the intent extras, builds the masked input and its validation
 * watcher, and applies the theme text and colours. A matching number enables the submit button,
 * and updateMobileProfile posts the number with MobilePhoneNumberResponseHandler mode 0. In the
 * re_pi flow the input is hidden, and submitting records a reject status and calls
 * fetchCheckKycLog, which posts with handler mode 1 instead. Shared session values such as
 * headers, base URL, flow type and status are read from and written to ValueTemp.
 */
package th.co.bribeza.kyc_lib.view

import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import java.util.HashMap
import java.util.regex.Pattern

import org.json.JSONObject

import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.base.KycBaseSafeAreaActivity
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityMobilePhoneNumberBinding
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.SignUtil
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig
import th.co.bribeza.kyc_lib.wedget.DashTextWatcher
import app.clicks.ClickHandler

class MobilePhoneNumberActivity : KycBaseSafeAreaActivity<ActivityMobilePhoneNumberBinding>() {
    /**
     * Filled from the "profileId" extra and falls back to an empty string when the extra is
     * absent; it is sent as profileId in the update request.
     */
    private var profileId: String = ""
    /**
     * Filled from the "checkKycLogId" extra and used only on the re_pi path, where an empty value
     * or the text "null" makes fetchCheckKycLog just finish.
     */
    private var checkKycLogId: String = ""

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Static entry point that works on the given activity. isRequesting is set before any
         * other work, so a call made while it is still true does nothing.
         */
        @JvmStatic
        fun updateMobileProfile(
            activity: MobilePhoneNumberActivity,
        ) {
            if (!activity.isRequesting) {
                activity.isRequesting = true

                // CASE re_pi
                if (ValueTemp.flowType == "re_pi") {
                    // In the re_pi flow no number is sent: the reject status pair and
                    // VerifyKYC.status 6 are recorded, and then the KYC log lookup runs instead of
                    // the profile update.
                    ValueTemp.statusCode = "02"
                    ValueTemp.statusMessage = "REJECT"
                    VerifyKYC.status = 6
                    activity.setFullscreenLoadingVisible(true)
                    activity.fetchCheckKycLog(activity.checkKycLogId)
                    return
                }

                activity.setFullscreenLoadingVisible(true)
                // Removes the mask's dashes before sending, so "090-000-0000" becomes
                // "0900000000".
                val mobileNumber = activity.contentBinding.mobilePhoneNoEditText.text.toString().replace("-", "")

                val asyncHttpClient = AsyncHttpClient()
                // This header set matches the one built in fetchCheckKycLog; a header change made
                // in one place needs the same change in the other.
                val headers = HashMap<String, String>()
                headers["Authorization"] = ValueTemp.authorization
                headers["channel"] = ValueTemp.channel
                headers["language"] = ValueTemp.language
                headers["platform"] = "android"
                headers["version"] = ValueTemp.version
                asyncHttpClient.headers = headers

                val param = JSONObject()
                // Epoch seconds plus 300, which is five minutes ahead: at 1000 s this gives 1300,
                // and the signing input becomes transactionId followed by "1300".
                val expiresAt: Long = (System.currentTimeMillis() / 1000L) + 300L
                SignUtil.sign(ValueTemp.transactionId + expiresAt)
                // Any exception from put is swallowed, so the request still goes out with whatever
                // fields were added before the failure.
                try {
                    param.put("mobileNoContact", mobileNumber)
                    param.put("profileId", activity.profileId)
                    param.put("transactionId", ValueTemp.transactionId)
                } catch (e: Exception) { }
                val scope = activity.lifecycleScope
                val baseUrl = ValueTemp.baseUrl
                HttpService()
                // The handler's second argument is 0 here and 1 in fetchCheckKycLog, which tells
                // the two responses apart.
                asyncHttpClient.httpResponsePost(
                    scope,
                    baseUrl + "/api/v1/profile/update-profile",
                    param,
                    MobilePhoneNumberResponseHandler(activity, 0)
                )
            }
        }
    }

    override fun createContentBinding(inflater: LayoutInflater): ActivityMobilePhoneNumberBinding {
        return ActivityMobilePhoneNumberBinding.inflate(inflater)
    }

    override fun onContentBindingReady() {
        // FLAG_SECURE stops screenshots and screen capture of the number field while this window
        // is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // Defaults to 0 when the extra is missing.
        nextPage = intent.getIntExtra("MobilePhoneNumberKey", 0)
        // Result launchers have to be registered before the activity reaches STARTED, so
        // registration stays in this setup step rather than at navigation time.
        resultLauncher = ManageDynamicConfig.registerFlowLauncher(this)

        val orientation = this.resources.configuration.orientation
        supportActionBar?.hide()

        ValueTemp.currentStep = "MOBILE_PHONE"
        // RESULT_OK is set up front, so any later finish, including the back-press path, reports
        // OK to the caller unless it is overwritten.
        setResult(RESULT_OK, intent)

        // GET PROFILE ID
        try {
            profileId = intent.getStringExtra("profileId") ?: ""
        } catch (e: Exception) { e.printStackTrace() }

        // GET CHECK KYC LOG ID
        try {
            checkKycLogId = intent.getStringExtra("checkKycLogId") ?: ""
        } catch (e: Exception) { e.printStackTrace() }

        // SETUP
        if (ValueTemp.flowType == "re_pi") {
            // re_pi needs no input, so the number views are hidden and submit is enabled at once.
            // Other flows show the field and keep submit disabled until the regex watcher accepts
            // a number.
            this@MobilePhoneNumberActivity.contentBinding.updateMobileTitle3.visibility = View.GONE
            this@MobilePhoneNumberActivity.contentBinding.updateMobileContact.visibility = View.GONE
            this@MobilePhoneNumberActivity.contentBinding.mobilePhoneNoEditText.visibility = View.GONE
            enableSubmitButton()
        } else {
            this@MobilePhoneNumberActivity.contentBinding.updateMobileTitle3.visibility = View.VISIBLE
            this@MobilePhoneNumberActivity.contentBinding.updateMobileContact.visibility = View.VISIBLE
            this@MobilePhoneNumberActivity.contentBinding.mobilePhoneNoEditText.visibility = View.VISIBLE
            disableSubmitButton()
        }

        val mobilePhoneNoEditText = this@MobilePhoneNumberActivity.contentBinding.mobilePhoneNoEditText
        // Configured with the mask, the target field and the digit limit worked out below.
        val watcher = DashTextWatcher()
        watcher.mask = "###-###-####"
        watcher.editText = mobilePhoneNoEditText
        // The watcher's only splitter is the mask's dash.
        // This is the digit count without dashes: 12 pattern chars minus 2 dashes gives 10.
        watcher.maxLength = "###-###-####".replace("-", "").length
        mobilePhoneNoEditText.addTextChangedListener(watcher)
        // Limits keyboard input to the characters 0-9 and the dash, which keeps the field's text
        // within the mask's alphabet.
        val numbersAndChars = DigitsKeyListener.getInstance("0123456789-")
        mobilePhoneNoEditText.keyListener = numbersAndChars
        this@MobilePhoneNumberActivity.contentBinding.mobilePhoneNoEditText.setHint("090-000-0000")


        // This watcher is added after the mask watcher, and it decides the field tint and the
        // submit button state on every text change.
        this@MobilePhoneNumberActivity.contentBinding.mobilePhoneNoEditText.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                val editTextData = editable.toString()
                // Requires a leading 0 and then 2, 3 and 4 digits, with optional dashes between
                // the groups. "090-000-0000" and "0900000000" both match, while "190-000-0000" and
                // "090-000-000" do not.
                val patternText = "^[0]{1}[0-9]{2}-?[0-9]{3}-?[0-9]{4}$"

                if (Pattern.compile(patternText).matcher(editTextData).matches()) {
                    (this@MobilePhoneNumberActivity)
                        .enableSubmitButton()
                    // API 29 and later use BlendModeColorFilter; older versions use the PorterDuff
                    // setColorFilter overload. The same split appears in every tint below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        (this@MobilePhoneNumberActivity)
                            .contentBinding.mobilePhoneNoEditText.background?.colorFilter =
                            BlendModeColorFilter(0xFFB8F416.toInt(), BlendMode.SRC_ATOP)
                    } else {
                        (this@MobilePhoneNumberActivity).contentBinding.mobilePhoneNoEditText.background?.setColorFilter(
                            0xFFB8F416.toInt(),
                            PorterDuff.Mode.SRC_ATOP
                        )//#b8f416
                    }
                } else {
                    // A non-matching text of 12 characters, the full masked length, gets the error
                    // tint; for example "190-000-0000" is 12 characters long. Shorter or otherwise
                    // invalid text gets the neutral tint, and both cases disable submit.
                    if (editTextData.length == 12) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            (this@MobilePhoneNumberActivity)
                                .contentBinding.mobilePhoneNoEditText.background?.colorFilter =
                                BlendModeColorFilter(0xFFD13535.toInt(), BlendMode.SRC_ATOP)
                        } else {
                            (this@MobilePhoneNumberActivity)
                                .contentBinding.mobilePhoneNoEditText.background?.setColorFilter(
                                    0xFFD13535.toInt(),
                                    PorterDuff.Mode.SRC_ATOP
                                )//#d13535
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            (this@MobilePhoneNumberActivity)
                                .contentBinding.mobilePhoneNoEditText.background?.colorFilter =
                                BlendModeColorFilter(0xFFBDBDBD.toInt(), BlendMode.SRC_ATOP)
                        } else {
                            (this@MobilePhoneNumberActivity).contentBinding.mobilePhoneNoEditText.background?.setColorFilter(
                                0xFFBDBDBD.toInt(),
                                PorterDuff.Mode.SRC_ATOP
                            )//#bdbdbd
                        }
                    }
                    (this@MobilePhoneNumberActivity)
                        .disableSubmitButton()
                }
            }
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // MANAGE LANGUAGE
        this@MobilePhoneNumberActivity.contentBinding.updateMobileTitle.text = KYCTextLanguage.updateMobileTitleText
        this@MobilePhoneNumberActivity.contentBinding.updateMobileTitle2.text = KYCTextLanguage.updateMobileTitle2Text
        this@MobilePhoneNumberActivity.contentBinding.updateMobileTitle3.text = KYCTextLanguage.updateMobileTitle3Text
        this@MobilePhoneNumberActivity.contentBinding.updateMobileContact.text = KYCTextLanguage.updateMobileContactText
        this@MobilePhoneNumberActivity.contentBinding.confirmTextView.text = KYCTextLanguage.confirmText
        this@MobilePhoneNumberActivity.contentBinding.mainLayout.setOnTouchListener(KycTouchListener(this@MobilePhoneNumberActivity, 2))

        // MANAGE STYLE
        this@MobilePhoneNumberActivity.contentBinding.mainLayout.setBackgroundColor(KycSdkThemeColor.colorLightGray)
        this@MobilePhoneNumberActivity.contentBinding.updateMobileTitle.setTextColor(KycSdkThemeColor.colorDarkGray)
        this@MobilePhoneNumberActivity.contentBinding.updateMobileTitle2.setTextColor(KycSdkThemeColor.colorAccentBlue)
        this@MobilePhoneNumberActivity.contentBinding.updateMobileTitle3.setTextColor(KycSdkThemeColor.colorAccentBlue)
        this@MobilePhoneNumberActivity.contentBinding.updateMobileContact.setTextColor(KycSdkThemeColor.colorDarkGray)
        this@MobilePhoneNumberActivity.contentBinding.mobilePhoneNoEditText.setTextColor(KycSdkThemeColor.colorBlackText)
        this@MobilePhoneNumberActivity.contentBinding.mobilePhoneNoEditText.setHintTextColor(KycSdkThemeColor.colorMutedGray)
        applyStatusBarColor(KycSdkThemeColor.colorLightGray)
        applyNavigationBarColor(KycSdkThemeColor.colorWhiteAlt)
    }

    /**
     * Checked and set by updateMobileProfile, so repeated submit taps while it is true send no
     * second request.
     */
    var isRequesting: Boolean = false

    /** Flow position of this screen, read from the "MobilePhoneNumberKey" extra. */
    var nextPage: Int = 0
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /** Continues the dynamic flow after the given position. */
    fun goToNextPage(position: Int) {
        // A new ManageDynamicConfig is created for each call, and it is handed this activity's
        // launcher and scope.
        ManageDynamicConfig().handleFlowPosition(lifecycleScope, this, position, resultLauncher)
    }

    /**
     * Handle the result from the activity
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result passes OK back and closes this screen; any other result code leaves
        // the screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Back shows the loader and reports cancellation under the label "VerifyIdCard". The screen
     * finishes only inside the callback, whatever response or code comes back, and the default
     * back handling is not called.
     */
    override fun onBackPressed() {
        setFullscreenLoadingVisible(true)
        ServiceUtil.sendCancelStatus(
            lifecycleScope,
            "VerifyIdCard",
            object : ServiceCallback {
                override fun onResult(
                    sendVideoCallStatusResponse: ResponseSendVideoCallStatus?,
                    code: Int
                ) {
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        )
    }

    fun fetchCheckKycLog(checkKycLogId: String) {
        // An empty id or the literal text "null" closes the screen without any request being made.
        if(checkKycLogId == "" || checkKycLogId == "null") {
            finish()
            return
        }
        val asyncHttpClient = AsyncHttpClient()
        val headers = HashMap<String, String>()
        headers["Authorization"] = ValueTemp.authorization
        headers["channel"] = ValueTemp.channel
        headers["language"] = ValueTemp.language
        headers["platform"] = "android"
        headers["version"] = ValueTemp.version
        asyncHttpClient.headers = headers
        val param = JSONObject()
        val expiresAt: Long = (System.currentTimeMillis() / 1000L) + 300L
        // The signing input is the log id followed by the expiry seconds, which mirrors the
        // transactionId signing in updateMobileProfile.
        SignUtil.sign(checkKycLogId + expiresAt)
        try {
            param.put("checkKycLogId", checkKycLogId)
        } catch (e: Exception) { }
        HttpService()
        asyncHttpClient.httpResponsePost(
            lifecycleScope,
            ValueTemp.baseUrl + "/api/v2/profile/get-check-kyc-log",
            param,
            MobilePhoneNumberResponseHandler(this, 1)
        )
    }

    /**
     * Enabling sets isEnabled, tints the button with the theme's colorGrayAlt, and installs
     * ActivityClickListener with id 0 as the tap handler.
     */
    fun enableSubmitButton() {
        this@MobilePhoneNumberActivity.contentBinding.confirmLinearLayout.isEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this@MobilePhoneNumberActivity.contentBinding.confirmLinearLayout
                .background
                .colorFilter = BlendModeColorFilter(
                KycSdkThemeColor.colorGrayAlt,
                BlendMode.SRC_ATOP
            )
        } else {
            this@MobilePhoneNumberActivity.contentBinding.confirmLinearLayout
                .background
                .setColorFilter(
                    KycSdkThemeColor.colorGrayAlt,
                    PorterDuff.Mode.SRC_ATOP
                )
        }
        this@MobilePhoneNumberActivity.contentBinding.confirmLinearLayout.setOnClickListener(
            ActivityClickListener(
                this@MobilePhoneNumberActivity,
                0
            )
        )
    }

    /**
     * Disabling clears isEnabled and applies the neutral tint.
     */
    fun disableSubmitButton() {
        this@MobilePhoneNumberActivity.contentBinding.confirmLinearLayout.isEnabled = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this@MobilePhoneNumberActivity.contentBinding.confirmLinearLayout
                .background
                .colorFilter = BlendModeColorFilter(
                0xFFBDBDBD.toInt(),
                BlendMode.SRC_ATOP
            )
        } else {
            this@MobilePhoneNumberActivity.contentBinding.confirmLinearLayout.background.setColorFilter(
                0xFFBDBDBD.toInt(),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        // The listener is swapped as well, so the handler installed by enableSubmitButton is no
        // longer attached while the button is disabled.
        this@MobilePhoneNumberActivity.contentBinding.confirmLinearLayout.setOnClickListener(ClickHandler(14))
    }
}
