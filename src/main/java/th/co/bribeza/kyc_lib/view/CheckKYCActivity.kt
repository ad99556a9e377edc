/*
 * Starts a KYC run. On creation it sends one profile-check request built from the shared ValueTemp
 * state, and the view model's answer comes back through an observer. From there the camera
 * permission is checked, and once it is granted launchCardFlow picks the first capture screen from
 * the flash, OCR, orientation, language and card-list settings; every screen is launched through
 * one result launcher. Outcomes are a code and message stored in ValueTemp and sent with
 * sendVideoCallStatus. A "200" reply passes them to the host's kycCallback and logs them, and any
 * other reply falls back to code "99". When the activity is finally destroyed, resetValueTemp
 * restores the shared values to their start values.
 */
package th.co.bribeza.kyc_lib.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import okhttp3.MultipartBody
import org.json.JSONException
import org.json.JSONObject
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.databinding.ActivityCheckKycBinding
import th.co.bribeza.kyc_lib.humanity_check.KYCConfig
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.utils.ImageFileTemp
import th.co.bribeza.kyc_lib.utils.SignUtil
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig
import th.co.bribeza.kyc_lib.view.selectcard.SelectCardTypeActivity
import th.co.bribeza.kyc_lib.view.tencent.LivenessActionManager
import th.co.bribeza.kyc_lib.view_model.CheckKYCModel

class CheckKYCActivity : KycBaseActivity() {

    /**
     * Obtained through viewModels(), so the same CheckKYCModel outlives a configuration change of
     * this activity.
     */
    private val viewModel: CheckKYCModel by viewModels()
    /**
     * Read from outside as binding.progressBackground, so it must not be touched before onCreate
     * has inflated it.
     */
    lateinit var binding: ActivityCheckKycBinding
    /**
     * onRequestPermissionsResult ignores results carrying any other code.
     */
    val permissionRequestCode = 22
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Lets one instance send the profile-check request at most once; a recreated activity starts
     * with this back at false.
     */
    private var dataSubmitted: Boolean = false
    /**
     * An enabled callback with an empty handler, so while it is registered a back press does
     * nothing instead of closing this screen.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { }
    }

    companion object {
        const val defaultCode = 0

        /**
         * A missing camera permission is requested, and the answer arrives in
         * onRequestPermissionsResult of activity. An already granted permission sets
         * VerifyKYC.status to -1, clears both KYCConfig flags and runs screen.launchCardFlow at
         * once. CardTypeImageTarget passes the same CheckKYCActivity as screen, activity and
         * context.
         */
        fun requestCameraPermission(screen: CheckKYCActivity, activity: Activity, context: Context, requestCode: Int) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                    arrayOf(android.Manifest.permission.CAMERA), requestCode)
            }else {
                VerifyKYC.status = -1
                KYCConfig.flagOne = false
                KYCConfig.flagTwo = false
                screen.launchCardFlow(activity)
            }
        }

        /**
         * Restores the listed ValueTemp, KYCConfig and ImageFileTemp values to start values. Most
         * are emptied, but faceCount goes to 2, zoomScale to 1.0, language to "th", countryCode to
         * "TH" and frameInterval to 1, so a following run starts from those.
         */
        fun resetValueTemp() {
            ValueTemp.sessionId = ""
            ValueTemp.userId = ""
            ValueTemp.phoneNumber  = ""
            ValueTemp.idNumber = ""
            ValueTemp.fullName = ""
            ValueTemp.nationality = ""

            ValueTemp.address = ""
            ValueTemp.passportNumber = ""
            ValueTemp.livenessToken = ""
            ValueTemp.uploadUrl = ""
            ValueTemp.callbackUrl = ""

            KYCConfig.flagOne = false
            KYCConfig.flagTwo = false
            ValueTemp.isLoggedIn = false
            ValueTemp.isCameraOpen = false
            ValueTemp.isDebugging = false

            ValueTemp.errorMessage = ""
            ValueTemp.maxDetectRetries = 0
            ValueTemp.minDetectRetries = 0
            ValueTemp.faceCount = 2
            ValueTemp.zoomScale = 1.0f

            ValueTemp.brandName = ""
            ValueTemp.language = "th"
            ValueTemp.countryCode = "TH"

            // Bitmaps are dropped and the Base64 builders replaced with new empty ones, so these
            // fields hold no image data of the finished run.
            ImageFileTemp.firstBitmap = null
            ImageFileTemp.secondBitmap = null

            ImageFileTemp.firstBase64 = StringBuilder()
            ImageFileTemp.firstBase64.setLength(0)
            ImageFileTemp.thirdBitmap = null
            ImageFileTemp.secondBase64 = StringBuilder()
            ImageFileTemp.fourthBitmap = null
            ImageFileTemp.thirdBase64 = StringBuilder()

            ValueTemp.cardType = ""
            ValueTemp.cardNumber = ""
            ValueTemp.cardFrontUrl = ""
            ValueTemp.cardBackUrl = ""

            ValueTemp.resultList = ArrayList()
            ValueTemp.tokenUrl = ""
            ValueTemp.deviceId = ""
            ValueTemp.ocrResult = ""
            ValueTemp.licenseFileName = "TenCent_eKYC_SDKLicense.license"
            ValueTemp.frameBuffer = ArrayList()
            ValueTemp.isFaceVerified  = false
            ValueTemp.retryLimit = 0
            LivenessActionManager.recentActions.clear()
            ValueTemp.isLandscape = false
            ValueTemp.frameInterval = 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the request below is sent, so the view model's profile-check result
        // reaches KycResponseCallback while this activity is started.
        viewModel.resultLiveData.observe(this, KycResponseCallback(this, 2))
        binding = ActivityCheckKycBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Tied to this activity's lifecycle, so the back-press blocker goes away with it.
        onBackPressedDispatcher.addCallback(this, backCallback)

        // A Thai run without a brand name defaults to "idcard".
        if (ValueTemp.brandName == "" && ValueTemp.language == "th") {
            ValueTemp.brandName = "idcard"
        }

        // FLAG_SECURE keeps this screen out of screenshots and non-secure displays.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        // Must be registered in onCreate, before the activity starts. launchCardFlow opens every
        // screen with this launcher, and CheckKYCResponseHandler receives their results.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CheckKYCResponseHandler(this, 0))
        // Flow steps left from an earlier run are dropped before ManageDynamicConfig can build new
        // ones in launchCardFlow.
        ManageDynamicConfig.flowSteps.clear()
        val orientation = this@CheckKYCActivity.resources.configuration.orientation

        ValueTemp.errorMessage = "CHECK_KYC"

        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // The default result is RESULT_OK with the starting intent, returned unless a later
        // setResult replaces it.
        setResult(Activity.RESULT_OK, intent)

        // The ID card number of this run is the identity key the host set, unless that is empty or the text "null".
        if (ValueTemp.identityKey != "" && !ValueTemp.identityKey.equals("null", ignoreCase = true)) {
            ValueTemp.idCard = ValueTemp.identityKey
        }

        binding.root.setBackgroundColor(KycSdkThemeColor.colorLightGray)
        binding.progressBackground.setBackgroundColor(-2013265920)

        if (!dataSubmitted) {
            dataSubmitted = true
            val dataJSON: JSONObject? = JSONObject()

            // If extraParams cannot be cast to a Map or read as JSON, the stack trace is printed
            // and meta is null. org.json's put with a null value then leaves metaData out of
            // dataJSON.
            val meta:JSONObject? = try { JSONObject(ValueTemp.extraParams as Map<*, *>) } catch (e: Exception) { e.printStackTrace(); null }
            // Name, birth date, email and redirect URL are always sent empty; only idCard and
            // metaData carry values.
            dataJSON?.put("firstName", "")
            dataJSON?.put("lastName", "")
            dataJSON?.put("birthDate", "")
            dataJSON?.put("email", "")
            dataJSON?.put("redirectURL", "")
            dataJSON?.put("idCard", ValueTemp.idCard)
            dataJSON?.put("metaData", meta)

            // Unix seconds plus 300, five minutes ahead; at 1,000 it is 1,300, and those digits
            // are appended as text to idNumber for computeHash.
            val limitKey: Long = System.currentTimeMillis() / 1000 + 300;
            SignUtil.computeHash(ValueTemp.idNumber + limitKey)
            // Part values are read from ValueTemp at this moment, so values set later are not
            // sent.
            val multipartFileBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("idCard", ValueTemp.idCard)
                .addFormDataPart("data", dataJSON.toString())
                .addFormDataPart("transactionId", ValueTemp.transactionId)
                .addFormDataPart("mobileNo", ValueTemp.mobileNo)
                .addFormDataPart("nType", ValueTemp.nationality)
                .addFormDataPart("RequireOcrTextFail", ValueTemp.address)
                .addFormDataPart("RequireClassifyFail", ValueTemp.passportNumber)
                .addFormDataPart("RequireDopaFail", ValueTemp.livenessToken)
                .addFormDataPart("isBiomatrix", ValueTemp.cardType)
                .addFormDataPart("encryptedIdcard", ValueTemp.cardFrontUrl)
                .addFormDataPart("hashIdCard", ValueTemp.cardBackUrl)
                .addFormDataPart("ndidTran", ValueTemp.brandLogoUrl)
                .addFormDataPart("identity", ValueTemp.cardNumber)
                .addFormDataPart("role", "")
                .addFormDataPart("secondForTimeoutSelfie", ValueTemp.lastVideoPath)
                .addFormDataPart("secondForSelfiePreparation", ValueTemp.lastImageBase64)
                .addFormDataPart("uiMode", ValueTemp.livenessLevel)
                .addFormDataPart("faceAngleValidation", ValueTemp.angleValidation.name)
                .addFormDataPart("requiredDipchipImg", ValueTemp.hasTurnFlag)

            // These three parts are added only when their value is non-empty, while every part
            // above is sent even when empty.
            if (ValueTemp.tokenUrl != "") {
                multipartFileBody.addFormDataPart("RequiredCheckLimitedMobile", ValueTemp.tokenUrl)
            }

            if (ValueTemp.uploadUrl != "") {
                multipartFileBody.addFormDataPart("locationCode", ValueTemp.uploadUrl)
            }

            if (ValueTemp.callbackUrl != "") {
                multipartFileBody.addFormDataPart("channelLocation", ValueTemp.callbackUrl)
            }

            // The answer comes back through the observer set at the top of onCreate.
            viewModel.requestProfileCheckKycData(multipartFileBody.build(), ValueTemp.userId, ValueTemp.sessionId)
        }
        // This overlay is the same view that the report paths later pass to
        // ServiceUtil.checkKycLog.
        binding.progressBackground.setVisibility(View.VISIBLE)
    }

    /**
     * onDestroy also runs on a configuration change; the shared state is kept then, and
     * resetValueTemp runs only when the activity is not being recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) {
            resetValueTemp()
        }
    }

    /**
     * Results with another request code go only to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // The permission is checked again instead of reading grantResults, which also covers
            // an interrupted request that returns empty arrays.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED) {
                VerifyKYC.status = -1
                KYCConfig.flagOne = false
                KYCConfig.flagTwo = false
                launchCardFlow(this)
            } else {
                // On denial the run ends with code "101" and message "No permission". Both are
                // stored in ValueTemp before the status call, so the host callback receives them.
                val jsonBody: JSONObject? = JSONObject()
                jsonBody?.put("platform", "Android")
                jsonBody?.put("service", "cameraNoPermission")
                ValueTemp.appVersion = "101"
                ValueTemp.requestNo = "No permission"


                ServiceUtil.sendVideoCallStatus(lifecycleScope, "101", "No permission", jsonBody, object : ServiceCallback{
                    override fun onResult(status: ResponseSendVideoCallStatus?, type: Int) {
                        // Only a "200" reply forwards "101" to the host. Any other reply, or a
                        // null status, goes through reportUnknownError and becomes "99".
                        if (status?.resultCode == "200") {
                            ValueTemp.kycCallback?.onResult(ValueTemp.appVersion, VerifyKYC.isRunning)
                            ServiceUtil.checkKycLog(lifecycleScope, this@CheckKYCActivity, binding.progressBackground, "")
                        } else {
                            reportUnknownError()
                        }
                    }
                })
            }
        }
    }

    /**
     * Decides in order. isFlashOn wins over everything and opens VerifyInputLaserActivity. With
     * OCR on, landscape opens that same screen and portrait lets ManageDynamicConfig start at flow
     * position 0. Without OCR, a Thai run with more than one card, for example three, opens
     * SelectCardTypeActivity, and one with a single card goes straight to PrepareCardActivity.
     */
    fun launchCardFlow(activity: Activity) {
        if (ValueTemp.isFlashOn) {
            val intent = Intent(activity, VerifyInputLaserActivity::class.java)
            resultLauncher.launch(intent)
            // Returning here keeps the OCR and card-list branches from launching a second screen.
            return
        }
        if (ValueTemp.isOcrEnabled) {
            if (ValueTemp.isLandscape) {
                val intent = Intent(activity, VerifyInputLaserActivity::class.java)
                resultLauncher.launch(intent)
            } else {
                val manageDynamicConfig = ManageDynamicConfig()
                manageDynamicConfig.handleFlowPosition(lifecycleScope, this@CheckKYCActivity, 0, resultLauncher)
            }
        } else {
            if (ValueTemp.language == "th") {
                if (ValueTemp.actionList.size > 1) {
                    val intent = Intent(this, SelectCardTypeActivity::class.java)
                    resultLauncher.launch(intent)
                } else {
                    // first() throws NoSuchElementException on an empty actionList. With exactly
                    // one entry, its card_name sets selectedCardType to "thaid" or "idcard" before
                    // PrepareCardActivity opens.
                    if (ValueTemp.actionList.first().card_name  == "thaid") {
                        ValueTemp.selectedCardType = "thaid"
                        val intent = Intent(this, PrepareCardActivity::class.java)
                        resultLauncher.launch(intent)
                    } else {
                        ValueTemp.selectedCardType = "idcard"
                        val intent = Intent(this, PrepareCardActivity::class.java)
                        resultLauncher.launch(intent)
                    }
                }
            } else {
                // Non-Thai runs always go to card selection, whatever the size of actionList.
                val intent = Intent(activity, SelectCardTypeActivity::class.java)
                resultLauncher.launch(intent)
            }
        }
    }

    /**
     * Fallback outcome "99" with "UNKNOWN_CASE". Unlike reportResult it makes no status call and
     * goes straight to the host callback and checkKycLog, so a failed status call ends here
     * instead of repeating.
     */
    fun reportUnknownError() {
        ValueTemp.appVersion = "99"
        ValueTemp.requestNo = "UNKNOWN_CASE"

        ValueTemp.kycCallback?.onResult(ValueTemp.appVersion, VerifyKYC.isRunning)
        ServiceUtil.checkKycLog(lifecycleScope, this@CheckKYCActivity, binding.progressBackground, "")
    }

    @Throws(JSONException::class)
    fun reportResult(appVersion: String, requestNo: String) {
        ValueTemp.appVersion = appVersion
        ValueTemp.requestNo = requestNo

        val jsonBody: JSONObject? = JSONObject()
        jsonBody?.put("platform", "Android")
        jsonBody?.put("service", "")


        ServiceUtil.sendVideoCallStatus(lifecycleScope, ValueTemp.appVersion, ValueTemp.requestNo, jsonBody, object : ServiceCallback{
            override fun onResult(status: ResponseSendVideoCallStatus?, type: Int) {
                if (status?.resultCode == "200") {
                    ValueTemp.kycCallback?.onResult(ValueTemp.appVersion, VerifyKYC.isRunning)

                    ServiceUtil.checkKycLog(lifecycleScope, this@CheckKYCActivity, binding.progressBackground, "")
                } else {
                    reportUnknownError()
                }
            }
        })
    }
}
