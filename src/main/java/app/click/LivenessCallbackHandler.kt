/*
 * Turns the two HTTP replies of the selfie liveness screen into the next step of the verification
 * flow, choosing the branch by the requestType given at construction. For requestType 0 it parses
 * the token reply with Gson. When the token arrives encrypted, it checks an HMAC-SHA256 over IV
 * plus ciphertext and AES-CBC decrypts it. It then configures and starts HuiYanOsApi and asks for
 * any permissions not yet granted. Any other requestType treats the body as a face compare result,
 * copies its code and message into the shared ValueTemp state, and routes to a result page, a
 * retry dialog, ManageDynamicConfig or ServiceUtil.checkKycLog, based on resultCode, faceRetries
 * and ValueTemp.flowType. As an activity result callback it uses up one face retry and submits the
 * verification again through the activity.
 */
package app.click

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.tencent.could.huiyansdk.entity.AuthUiConfig
import com.tencent.could.huiyansdk.entity.LanguageStyle
import com.tencent.could.huiyansdk.overseas.HuiYanOsApi
import com.tencent.could.huiyansdk.overseas.HuiYanOsConfig
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.json.JSONObject
import th.co.bribeza.kyc_lib.KycResultObject
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.databinding.ActivityResultPageMyidsa2ssdkBinding
import th.co.bribeza.kyc_lib.model.CompareFaceObject
import th.co.bribeza.kyc_lib.model.response.kycVerifyCard.ResponseTencentGenToken
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.setResultByCode
import th.co.bribeza.kyc_lib.utils.SignUtil
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.ResultPageActivity
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig
import th.co.bribeza.kyc_lib.view.tencent.HuiYanAuthEventCallback
import th.co.bribeza.kyc_lib.view.tencent.HuiYanAuthResultCallback
import th.co.bribeza.kyc_lib.view.tencent.PermissionResultCallback
import th.co.bribeza.kyc_lib.view.tencent.PrepareSelfieTencentLivenessActivity
import th.co.bribeza.kyc_lib.view.tencent.permission.PermissionUtils
import th.co.braravia.android.GOMOThailand.R

/**
 * Handles the liveness screen's HTTP responses (requestType 0: Tencent token, otherwise: face compare result)
 * and the result of the dynamic flow screen.
 */
class LivenessCallbackHandler(
    val activity: PrepareSelfieTencentLivenessActivity,
    val requestType: Int
) : HttpResponseHandler, ActivityResultCallback<ActivityResult> {
    /**
     * Runs on each HTTP reply. Both branches assert body with !!, so a null body throws
     * NullPointerException before any ValueTemp state changes.
     */
    override fun onHttpResponse(code: Int, body: String?) {
        when (requestType) {
            0 -> { // Tencent token callback
                val activity = activity
                // Gson returns null for an empty body, so the elvis falls back to a
                // default-constructed ResponseTencentGenToken instead of failing here.
                val responseToken = Gson().fromJson(body!!, ResponseTencentGenToken::class.java) ?: ResponseTencentGenToken()
                // Only statusCode "200" continues. Any other value records "99"/UNKNOWN_CASE and
                // hands control back through activity.startServiceCall().
                if (responseToken.statusCode == "200") {
                    // The encrypted sdkToken2 takes priority over the plain SdkToken field. Each
                    // of its cipher, iv and hmac parts must be present, or the !! assertions
                    // throw.
                    val token = if (responseToken.data?.sdkToken2 != null) {
                        val sdkToken2 = responseToken.data!!.sdkToken2!!
                        val encryptedToken = sdkToken2.cipher!!
                        val iv = sdkToken2.iv!!
                        val hmac = sdkToken2.hmac!!

                        // All three parts arrive Base64-encoded, and a malformed string makes
                        // Base64.decode throw IllegalArgumentException.
                        val ivBytes = Base64.decode(iv, Base64.DEFAULT)
                        val encryptedTokenBytes = Base64.decode(encryptedToken, Base64.DEFAULT)
                        val hmacBytes = Base64.decode(hmac, Base64.DEFAULT)
                        // The same SignUtil.secretKey bytes serve as both the HMAC key and the AES
                        // key. For AES the length must be 16, 24 or 32 bytes, or cipher.init
                        // throws InvalidKeyException.
                        val integrityKeySpec = SecretKeySpec(SignUtil.secretKey, "HmacSHA256")
                        val aesKey: Key = SecretKeySpec(SignUtil.secretKey, "AES")

                        // The HMAC covers IV followed by the ciphertext
                        val hmacData = ByteArray(ivBytes.size + encryptedTokenBytes.size)
                        // Example: a 16-byte IV and a 48-byte ciphertext give a 64-byte hmacData,
                        // with the IV in bytes 0-15 and the ciphertext in bytes 16-63. The sender
                        // must use the same order, or every comparison fails.
                        System.arraycopy(ivBytes, 0, hmacData, 0, ivBytes.size)
                        System.arraycopy(encryptedTokenBytes, 0, hmacData, ivBytes.size, encryptedTokenBytes.size)
                        // Rebuilds an HmacSHA256 key from the integrity key's encoded bytes, so
                        // the MAC key is again SignUtil.secretKey.
                        val keySpec = SecretKeySpec(integrityKeySpec.encoded, "HmacSHA256")

                        val mac = Mac.getInstance("HmacSHA256")
                        mac.init(keySpec)
                        val computedHmac = mac.doFinal(hmacData)

                        // Integrity is checked before decrypting, so a mismatched token never
                        // reaches the AES step. The SecurityException is not caught in this method
                        // and propagates out of onHttpResponse.
                        if (!computedHmac.contentEquals(hmacBytes)) {
                            throw SecurityException("HMAC mismatch! Data may be tampered.")
                        }

                        // Decrypts with the IV sent in the reply. If the key does not match,
                        // padding removal throws BadPaddingException. The resulting plaintext
                        // bytes are read as UTF-8 to form the token.
                        val iv2ParameterSpec = IvParameterSpec(ivBytes)
                        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                        cipher.init(Cipher.DECRYPT_MODE, aesKey, iv2ParameterSpec)
                        val clearTextBytes = cipher.doFinal(encryptedTokenBytes)
                        String(clearTextBytes, Charsets.UTF_8)
                    } else {
                        // Without sdkToken2 the plain SdkToken is used. A missing data object or
                        // token yields an empty string, which leads to the UNKNOWN_CASE branch
                        // below.
                        responseToken.data?.SdkToken ?: ""
                    }

                    // A non-empty token is stored in ValueTemp.sdkToken before the SDK is
                    // configured and started.
                    if (token != "") {
                        ValueTemp.sdkToken = token
                        if (TextUtils.isEmpty(token)) {
                            Toast.makeText(activity.applicationContext, "token Cannot be empty", Toast.LENGTH_SHORT).show()
                        } else {
                            /**
                             * Configure the parameter configuration for verification
                             */
                            val config = HuiYanOsConfig()
                            // The license and every other ValueTemp setting below are read at this
                            // moment, so they reflect whatever was stored before the reply
                            // arrived.
                            config.authLicense = ValueTemp.authLicense
                            config.isAllowCancelWaiting = false // Whether the user may cancel the waiting page
                            config.languageStyle = LanguageStyle.CUSTOMIZE_LANGUAGE // Set language style direct string
                            // Maps the two-letter ValueTemp.language to the SDK locale code. Any
                            // unlisted value falls back to Thai, e.g. "fr" becomes "th-TH", the
                            // same as "th".
                            when(ValueTemp.language){
                                "th" -> {
                                    Log.d("KYCLanguageTencent", "th")
                                    config.languageCode = "th-TH"
                                }
                                "en" -> {
                                    config.languageCode = "en-US"
                                }
                                "zh" -> {
                                    config.languageCode = "zh-CN"
                                }
                                "km" -> {
                                    config.languageCode = "km-KH"
                                }
                                "my" -> {
                                    config.languageCode = "my-MM"
                                }
                                else -> {
                                    Log.d("KYCLanguageTencent", "th")
                                    config.languageCode = "th-TH"
                                }
                            }

                            // Face-size thresholds are set only for the rear camera. With the
                            // front camera the SDK's own values stay in place.
                            if (ValueTemp.useBackCamera) {
                                config.bigFaceRatioThreshold = 0.65f
                                config.smallFaceRatioThreshold = 0.3f
                            }


                            config.isOpenLog = true // Whether to print the log
                            config.isShowGuidePage = false
                            config.isOpenBOTCheck = ValueTemp.openBotCheck
                            // Zero means unset: 0 leaves the SDK's authTimeOutMs untouched, while
                            // 30000 would override it. longCheckTimeOutMs follows the same rule.
                            if (ValueTemp.authTimeoutMs != 0) config.authTimeOutMs =
                                ValueTemp.authTimeoutMs // Set the global timeout for detection
                            if (ValueTemp.longCheckTimeoutMs != 0) config.longCheckTimeOutMs =
                                ValueTemp.longCheckTimeoutMs // Set the tolerance for long detection
                            config.isUseBackCamera = ValueTemp.useBackCamera // Whether to use the rear camera for authentication
                            config.setShowPrivacyPolicyDialog(false)
                            config.disableSystemRecordScreen = true
                            config.isOtherActionCheckMouthOpen = true
                            config.faceAngleValidation = ValueTemp.faceAngleValidation

                            // deal with auth process event
                            HuiYanOsApi.setAuthEventCallBack(HuiYanAuthEventCallback(activity))

                            // 自定义ui界面配置
                            val authUiConfig = AuthUiConfig().apply {
                                // Swaps in this app's own layout and KycSdkThemeColor colors for
                                // the SDK screen. The SDK's error dialog is switched off at the
                                // end of the block.
                                authLayoutResId = R.layout.tencent_liveness_kyc_ui_custom // Set custom user interface
                                authLayoutBgColor = KycSdkThemeColor.colorLightGray // Background color of the custom user interface
                                authCircleCorrectColor = -4656106 // Color of the circle bar when correct
                                authCircleErrorColor = -3066571 // Color of the circle bar on error
                                feedBackTxtColor = KycSdkThemeColor.colorLinkBlue // Text color of feedback messages
                                feedBackExtraTipColor = KycSdkThemeColor.colorLinkBlue // Text color of extra feedback tips
                                loadingStageBgColor = KycSdkThemeColor.colorLightGray // Background color of the loading stage
                                loadingStageTipsColor = KycSdkThemeColor.colorLinkBlue // Loading反馈提示字样色值
                                countDownTxtColor = KycSdkThemeColor.colorLinkBlue // Color of number on count down timing
                                isShowErrorDialog = false
                            }
                            config.authUiConfig = authUiConfig

                            /**
                             * Live verification, fill in the correct authentication token obtained from the server
                             */
                            HuiYanOsApi.startHuiYanAuth(token, config, HuiYanAuthResultCallback(activity))
                        }

                        // Request any permissions not yet granted
                        val permissionUtils = PermissionUtils.getInstance()
                        // Permissions are checked right after the auth session is started. Results
                        // of the request go to the activity's permission result handling.
                        val permissions = activity.permissions
                        val callback = PermissionResultCallback(activity)
                        // Below API 23 permissions are granted at install time, so nothing is
                        // requested and only a log line is written.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            Log.e(activity.logTag, "Authorization completed")
                        } else {
                            val mPermissionList = ArrayList<String>()
                            // Collects only the entries not yet granted. For example, with three
                            // permissions of which one is already granted, the request carries the
                            // other two.
                            for (i in permissions.indices) {
                                if (ContextCompat.checkSelfPermission(
                                        activity,
                                        permissions[i]
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    mPermissionList.add(permissions[i])
                                }
                            }

                            if (mPermissionList.isNotEmpty()) {
                                // 119 is the request code the activity receives back with the
                                // permission results.
                                ActivityCompat.requestPermissions(
                                    activity,
                                    mPermissionList.toTypedArray(),
                                    119
                                )
                            } else {
                                // When every permission is already granted, no request is made and
                                // only a log line is written.
                                Log.e(callback.activity.logTag, "Authorization completed")
                            }
                        }
                    } else {
                        // Reached when the reply held neither a usable encrypted token nor a plain
                        // token.
                        ValueTemp.resultCode = "99"
                        ValueTemp.resultMessage = "UNKNOWN_CASE"
                        activity.startServiceCall()
                    }
                } else {
                    ValueTemp.resultCode = "99"
                    ValueTemp.resultMessage = "UNKNOWN_CASE"
                    activity.startServiceCall()
                }
            }
            else -> { // Face compare result
                val activity = activity
                // Starts from a default CompareFaceObject. If the body is not valid JSON, the
                // parse error is swallowed, the defaults decide the branch below, and ValueTemp's
                // code and message are left as they were.
                val responseVerify = CompareFaceObject()
                var objVerify: JSONObject? = null

                try {
                    objVerify = JSONObject(body!!)
                } catch (e: JSONException) {
                }
                if (objVerify != null) {
                    responseVerify.setParam(objVerify)
                    ValueTemp.resultCode = responseVerify.resultCode
                    ValueTemp.resultMessage = responseVerify.resultMessage
                }

                // Success path: marks the activity RESULT_OK, replaces the server code with
                // "01"/"APPROVE" and sets VerifyKYC.status to 7 before choosing the next screen.
                if (responseVerify.resultCode == "200") {
                    activity.setResult(Activity.RESULT_OK, activity.intent)
                    VerifyKYC.isRunning = true
                    ValueTemp.resultCode = "01"
                    ValueTemp.resultMessage = "APPROVE"
                    VerifyKYC.status = 7
                    // With showSuccessPage "Y" a result page is opened; any other value continues
                    // through ServiceUtil.checkKycLog. The ids are passed as strings, so a null id
                    // arrives as the text "null".
                    if (ValueTemp.showSuccessPage == "Y") {
                        val profileId = responseVerify.profileId
                        val checkKycLogId = responseVerify.checkKycLogId
                        val requestCode = activity.requestCode
                        if (ValueTemp.appName == "MYIDSA2ASDK" && ValueTemp.resultMessage == "No permission") {
                            val myIntent = Intent(activity, ActivityResultPageMyidsa2ssdkBinding::class.java)
                            myIntent.putExtra("profileId", "$profileId")
                            myIntent.putExtra("checkKycLogId", "$checkKycLogId")
                            activity.startActivityForResult(myIntent, requestCode)
                        } else {
                            //Go to the result page (KYC's activity)
                            val myIntent = Intent(activity, ResultPageActivity::class.java)
                            myIntent.putExtra("profileId", "$profileId")
                            myIntent.putExtra("checkKycLogId", "$checkKycLogId")
                            // Launched through the activity's registerResult launcher, so the
                            // page's result returns to that launcher's callback.
                            activity.registerResult.launch(myIntent)
                        }
                    } else {
                        //หน้า Dynamic (ต่อไป)
                        ServiceUtil.checkKycLog(activity.lifecycleScope,activity, activity.binding.loadingView, responseVerify.checkKycLogId)
                    }


                } else if (responseVerify.resultCode == "500" && responseVerify.profileId != "" && responseVerify.profileId != "null") {
                    // A 500 with a real profileId (neither empty nor the text "null") maps
                    // messageCode through setResultByCode and copies the resulting code and
                    // message from KycResultObject into ValueTemp.
                    setResultByCode(responseVerify.messageCode)
                    ValueTemp.resultCode = KycResultObject.resultCode
                    ValueTemp.resultMessage = KycResultObject.resultMessage

                    //retry 1 time/Go to dynamic (don't have to retry and next flow = normal) 1 time/Go to dynamic (don't have to retry and next flow = ndid) 1 time
                    if (activity.faceRetries > 0) {
                        // While any retry is left (e.g. faceRetries 1) the dialog is shown with
                        // false. At 0 the flowType decides the next step.
                        activity.showRetryDialog(activity, false, responseVerify.checkKycLogId)
                    } else {
                        // Out of retries: ndid gets the dialog with true, and re_pi_softsim is
                        // recorded as "02"/"REJECT" with status 6 before checkKycLog. Every other
                        // flow type goes to ManageDynamicConfig.handleFlowPosition.
                        if (ValueTemp.flowType == "ndid") {
                            activity.showRetryDialog(activity, true, responseVerify.checkKycLogId)
                        } else if (ValueTemp.flowType == "re_pi_softsim") {
                            ValueTemp.resultCode = "02"
                            ValueTemp.resultMessage = "REJECT"
                            VerifyKYC.status = 6
                            ServiceUtil.checkKycLog(activity.lifecycleScope, activity, activity.binding.loadingView, responseVerify.checkKycLogId)
                        } else {
                            // This is the only branch that forwards profileId, which the condition
                            // above has just shown to be set.
                            ManageDynamicConfig().handleFlowPosition(activity.lifecycleScope,activity, activity.tencentKey,activity.registerResult, "", "", "", activity.binding.loadingView, responseVerify.checkKycLogId,responseVerify.profileId)
                        }
                    }
                } else if (responseVerify.resultCode == "500") {
                    // Retry while attempts remain, otherwise continue the flow
                    if (activity.faceRetries > 0) {
                        // A 500 without a usable profileId: while retries remain, ZIP_FILE_FAIL is
                        // the only message that opens the dialog with true.
                        if (responseVerify.resultMessage == "ZIP_FILE_FAIL") {
                            activity.showRetryDialog(activity, true, responseVerify.checkKycLogId)
                        } else {
                            activity.showRetryDialog(activity, false, responseVerify.checkKycLogId)
                        }
                    } else {
                        // Out of retries, ndid still gets the dialog with true, while other flows
                        // continue through checkKycLog with the server's code and message
                        // unchanged.
                        if (ValueTemp.flowType == "ndid") {
                            activity.showRetryDialog(activity, true, responseVerify.checkKycLogId)
                        } else {
                            ServiceUtil.checkKycLog(activity.lifecycleScope,activity, activity.binding.loadingView, responseVerify.checkKycLogId)
                        }
                    }
                } else {   // Retry while attempts remain, otherwise continue the flow
                    // Any other result code gets the plain dialog while faceRetries is above zero.
                    // At zero it records "99"/UNKNOWN_CASE, and for ndid it also sets status 6
                    // before showing the dialog.
                    if (activity.faceRetries > 0) {
                        activity.showRetryDialog(activity, false, responseVerify.checkKycLogId)
                    } else {
                        ValueTemp.resultCode = "99"
                        ValueTemp.resultMessage = "UNKNOWN_CASE"
                        if (ValueTemp.flowType == "ndid") {
                            VerifyKYC.status = 6
                            activity.showRetryDialog(activity, true, responseVerify.checkKycLogId)
                        } else {
                            ServiceUtil.checkKycLog(activity.lifecycleScope,activity, activity.binding.loadingView, responseVerify.checkKycLogId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when a screen launched with this callback returns, whatever its result code. For
     * example, faceRetries 1 becomes 0, so a later 500 reply no longer offers the plain retry.
     */
    override fun onActivityResult(result: ActivityResult) {
        val activity = activity
        // The decrement runs before submitVerifyResult, so the reply to that submission already
        // sees the reduced count.
        activity.faceRetries--
        activity.submitVerifyResult()
    }
}
