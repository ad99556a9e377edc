/*
 * Collects the laser code typed by the user in an input field and posts it, with the transaction
 * id and a remaining-attempts count, to the pure-dopa endpoint of ValueTemp.baseUrl.
 * onContentBindingReady themes the views, wires the listeners and installs the text watcher and
 * transformation. The confirm tap then hands off to the companion's submitLaserCode, which builds
 * the request and passes the response to VerifyLaserResponseHandler. The companion helpers take
 * the activity explicitly and reach its contentBinding, attemptCount and laserInput directly.
 * Pressing back reports a cancel status instead of closing the screen at once, and any result
 * delivered back to this activity finishes it with RESULT_OK.
 */
package th.co.bribeza.kyc_lib.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.CountDownTimer
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import org.json.JSONObject

import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseSafeAreaActivity
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityVerifyInputLaserBinding
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig
import th.co.braravia.android.GOMOThailand.R

class VerifyInputLaserActivity : KycBaseSafeAreaActivity<ActivityVerifyInputLaserBinding>() {

    /**
     * Assigned in onContentBindingReady, so it must not be read before the content binding is
     * ready.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    var isLoading: Boolean = false

    /**
     * Read by submitLaserCode to work out how many attempts remain after the current one.
     */
    var attemptCount: Int = 0

    /**
     * Overwritten with the raw field text on every submit, before it is uppercased and filtered.
     */
    @JvmField var laserInput: String = ""

    override fun createContentBinding(inflater: LayoutInflater): ActivityVerifyInputLaserBinding {
        return ActivityVerifyInputLaserBinding.inflate(inflater)
    }

    // Fills the progress bar from 0 to 100 over 400 ms, then shows the verified state
    val laserProgressTimer: CountDownTimer = object : CountDownTimer(400L, 4L) {

        override fun onTick(millisUntilFinished: Long) {
            val timeFinished = (millisUntilFinished / 4).toInt()

            LogDebug.log("laserProgressBarLoading", "millisUntilFinished $timeFinished")

            contentBinding.laserProgressBar.progress = 100 - timeFinished
        }

        // showLaserVerified is posted through runOnUiThread so that its view changes run on the
        // main thread.
        override fun onFinish() {
            runOnUiThread { showLaserVerified(this@VerifyInputLaserActivity) }
        }
    }

    override fun onContentBindingReady() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Registers the launcher while the activity is being set up, as the Activity Result API
        // requires for registration.
        resultLauncher = ManageDynamicConfig.registerFlowLauncher(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Confirm starts disabled, so it cannot submit until something else enables it.
        contentBinding.confirmLinearLayout.isEnabled = false

        val orientations: Int = resources.configuration.orientation
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) actionBar.hide()

        // Records RESULT_OK with the launching intent up front, so the caller sees that result
        // however the screen is left.
        setResult(RESULT_OK, getIntent())

        contentBinding.idcardBackNoEditText.requestFocus()

        contentBinding.tvManualTitle.setTextColor(KycSdkThemeColor.colorDarkGray)
        contentBinding.tvIdCardBackNo.setTextColor(KycSdkThemeColor.colorDarkGray)
        contentBinding.idcardBackNoEditText.setTextColor(KycSdkThemeColor.colorBlackText)

        applyStatusBarColor(KycSdkThemeColor.colorLightGray)
        applyNavigationBarColor(KycSdkThemeColor.colorWhiteAlt)

        contentBinding.buttonValidLaserID.setColorFilter(KycSdkThemeColor.colorBrandBlue, android.graphics.PorterDuff.Mode.SRC_IN)
        contentBinding.buttonClearText.setColorFilter(KycSdkThemeColor.colorBrandBlue, android.graphics.PorterDuff.Mode.SRC_IN)
        if (ValueTemp.configAppearance == "DARK") {
            contentBinding.bgEdittextDarkMode.visibility = View.VISIBLE
        }else{
            contentBinding.bgEdittextDarkMode.visibility = View.GONE
        }

        contentBinding.laserProgressBar.setIndicatorColor(0xffb8f416.toInt())

        contentBinding.tvConfirm.setTextColor(0xff1f3102.toInt())

        // BlendModeColorFilter only exists from API 29 (Q), so older devices use the PorterDuff
        // overload instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            contentBinding.confirmLinearLayout.background.colorFilter = BlendModeColorFilter(KycSdkThemeColor.colorGrayAlt, BlendMode.SRC_ATOP)
        }else{
            contentBinding.confirmLinearLayout.background.setColorFilter(KycSdkThemeColor.colorGrayAlt, android.graphics.PorterDuff.Mode.SRC_ATOP)
        }

        contentBinding.root.setBackgroundColor(KycSdkThemeColor.colorLightGray)

        // Setting a listener makes the overlay clickable, so taps on it are consumed rather than
        // reaching the views underneath.
        fullscreenLoading.setOnClickListener {
            return@setOnClickListener
        }

        // Returning false leaves the touch to the scroll view, so scrolling still works. If
        // nothing has focus, the keyboard request goes to a new, unattached View.
        contentBinding.nestedScrollViewBG.setOnTouchListener { _, _ ->
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val view = currentFocus ?: View(this@VerifyInputLaserActivity)
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            false
        }

        contentBinding.buttonClearText.setOnClickListener {
            resetLaserInput()
        }

        // Swaps the confirm layout for its front counterpart before the request, so it cannot be
        // tapped again while isLoading is true.
        contentBinding.confirmLinearLayout.setOnClickListener {
            isLoading = true
            contentBinding.confirmLinearLayout.visibility = View.GONE
            contentBinding.confirmLinearLayoutFront.visibility = View.VISIBLE

            submitLaserCode(this@VerifyInputLaserActivity)
        }

        contentBinding.tvManualTitle.text = "ระบุเลขหลังบัตร"
        contentBinding.tvIdCardBackNo.text   = "เลขหลังบัตรประชาชน"
        contentBinding.tvIdCardBackNoDes.text = "เลขขึ้นต้นด้วยตัวอักษร 2 ตัว และตามด้วยตัวเลข 10 หลัก"
        contentBinding.tvConfirm.text = KYCTextLanguage.confirmButtonText


        // If any part of the safe-call chain is null, toString() stores the literal text "null".
        KYCTextLanguage.checkInfoMessage = KYCLanguageDynamic.subtitlesLanguage.dopa?.dopa_alert_fail_to_verify_next_time.toString()

        contentBinding.idcardBackNoEditText.addTextChangedListener(TextLengthWatcher(this@VerifyInputLaserActivity))
        // OR-ing the flag keeps the field's existing input type and only adds capital-letter
        // input.
        contentBinding.idcardBackNoEditText.inputType = contentBinding.idcardBackNoEditText.inputType or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        contentBinding.idcardBackNoEditText.transformationMethod = TextLengthTransformation()
        resetSubmitButton()
    }

    /**
     * super is not called, so the activity stays open here. The loading overlay is shown while the
     * cancel status tagged "CheckIdCard" is sent, and what follows is up to
     * OnBackPressedServiceCallback.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, getIntent())

        setFullscreenLoadingVisible(true)
        ServiceUtil.sendCancelStatus(
            lifecycleScope,
            "CheckIdCard",
            OnBackPressedServiceCallback(this)
        )
    }

    /**
     * Every returned result is handled the same way regardless of requestCode or resultCode: the
     * screen reports RESULT_OK with its launching intent and closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        setResult(RESULT_OK, getIntent())
        finish()
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}

    @SuppressLint("SetTextI18n")
    fun showLaserError(){
        contentBinding.buttonValidLaserID.visibility = View.GONE
        contentBinding.laserProgressBar.visibility = View.GONE
        contentBinding.buttonClearText.visibility = View.VISIBLE
        contentBinding.boxIdCardBackNo.background = getDrawable(R.drawable.kyc_my_edittext_negative)
        contentBinding.infoIcon.visibility = View.VISIBLE
        contentBinding.infoIcon.setColorFilter(0Xffd13535.toInt(), PorterDuff.Mode.SRC_IN)
        contentBinding.tvIdCardBackNoDes.text = "หมายเลขหลังบัตรไม่ถูกต้อง กรุณาตรวจสอบ และระบุใหม่อีกครั้ง"
        contentBinding.tvIdCardBackNoDes.setTextColor(0Xffd13535.toInt())
        contentBinding.tvIdCardBackNoDes.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    fun resetLaserInput() {
        contentBinding.idcardBackNoEditText.setText("")
        showLaserError()
        resetSubmitButton()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus ?: View(this@VerifyInputLaserActivity)
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        contentBinding.buttonClearText.visibility = View.GONE
        contentBinding.buttonValidLaserID.visibility = View.GONE
        contentBinding.laserProgressBar.visibility = View.GONE
        contentBinding.buttonClearText.visibility = View.GONE
        contentBinding.boxIdCardBackNo.background = getDrawable(R.drawable.kyc_my_edittext_default)
        contentBinding.infoIcon.visibility = View.VISIBLE
        contentBinding.infoIcon.setColorFilter(0Xffbdbdbd.toInt(), PorterDuff.Mode.SRC_IN)
        contentBinding.tvIdCardBackNoDes.text = "เลขขึ้นต้นด้วยตัวอักษร 2 ตัว และตามด้วยตัวเลข 10 หลัก"
        contentBinding.tvIdCardBackNoDes.setTextColor(0xffbdbdbd.toInt())
        contentBinding.tvIdCardBackNoDes.visibility = View.VISIBLE
    }

    /**
     * Shows the front confirm layout and disables the clickable one beneath it.
     */
    fun resetSubmitButton() {
        contentBinding.confirmLinearLayoutFront.visibility = View.VISIBLE
        contentBinding.confirmLinearLayout.isEnabled = false
    }

    companion object {
        /**
         * Not referenced anywhere in this class.
         */
        const val DEFAULT_ZERO = 0

        @JvmStatic
        fun showLaserVerified(activity: VerifyInputLaserActivity) {
            activity.contentBinding.buttonClearText.visibility = View.GONE
            activity.contentBinding.laserProgressBar.visibility = View.GONE
            activity.contentBinding.buttonValidLaserID.visibility = View.VISIBLE
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                activity.contentBinding.boxIdCardBackNo.background.colorFilter =
                    BlendModeColorFilter(KycSdkThemeColor.colorGrayAlt, BlendMode.SRC_ATOP)
            }else{
                activity.contentBinding.boxIdCardBackNo.background
                    .setColorFilter(KycSdkThemeColor.colorGrayAlt, android.graphics.PorterDuff.Mode.SRC_ATOP)
            }

            activity.contentBinding.infoIcon.visibility = View.GONE
            activity.contentBinding.infoIcon.setColorFilter(0Xffbdbdbd.toInt(), PorterDuff.Mode.SRC_IN)
            activity.contentBinding.tvIdCardBackNoDes.visibility = View.GONE
            activity.contentBinding.tvIdCardBackNoDes.setTextColor(0xffbdbdbd.toInt())

        }

        @JvmStatic
        fun submitLaserCode(activity: VerifyInputLaserActivity){
            activity.laserInput = activity.contentBinding.idcardBackNoEditText.text.toString()
            val regex = Regex("[^A-Z0-9]")
            val laser = regex.replace(activity.laserInput.uppercase(), "")

            HttpService()
            val baseUrl = ValueTemp.baseUrl
            val client = AsyncHttpClient()
            val headers = HashMap<String, String>()
            headers["Authorization"] = ValueTemp.authorization
            headers["channel"] = ValueTemp.channel
            headers["language"] = ValueTemp.language
            headers["platform"] = "android"
            headers["version"] = ValueTemp.version

            // These headers go on the client used by the post below.
            client.headers = headers

            val jsonObjects = JSONObject()
            try {
                // "remaining" counts the attempts left after this one, sent as a string. For
                // example, a limit of 3 and attemptCount 0 gives "2". Any exception while filling
                // the object is swallowed, so the post still goes out with whichever fields were
                // already added.
                val remaining = ValueTemp.laserWrongLimit - activity.attemptCount - 1
                jsonObjects.put("remaining", "" + remaining)
                jsonObjects.put("laser", laser)
                jsonObjects.put("transactionId", ValueTemp.transactionId)
            } catch (ex: Exception) {}

            // The overlay is shown before the post begins, and this method does not hide it again.
            activity.setFullscreenLoadingVisible(true)

            // The request runs in the activity's lifecycleScope, and its outcome is handled by
            // VerifyLaserResponseHandler.
            client.httpResponsePost(
                activity.lifecycleScope,
                baseUrl + "/api/v1/kyc/dopa/pure-dopa",
                jsonObjects,
                VerifyLaserResponseHandler(activity, 0)
            )
        }
    }
}
