/*
 * Handles the result passed to a callback in one of three ways, chosen by `mode`. Mode 0 handles a
 * dialog answer on `CaptureIDCardActivity`, and mode 1 resumes capture on
 * `CaptureIDCardBackActivity`. Any other mode handles a `KYCResource` holding a
 * `ProfileCheckKycResponse` on `CheckKYCActivity`. On a "200" result the dynamic configuration is
 * copied into the shared `ValueTemp`, `ManageDynamicConfig` and `KYCLanguageDynamic` state, and
 * then a subtitle GET is sent whose reply goes to `CheckKYCResponseHandler` mode 1. On an error
 * message it posts a "09" status whose reply goes to `CheckKycInitialObserveCallback`; otherwise
 * it reports a result mapped from the response code.
 */
package th.co.bribeza.kyc_lib.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dynatrace.android.agent.TaggedCallback
import org.json.JSONObject
import th.co.bribeza.kyc_lib.KycResultObject
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.setResultByCode
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.remote.KYCResource
import th.co.bribeza.kyc_lib.network.response.ProfileCheckKycResponse
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig

/**
 * The value of `mode` decides both which activity subclass `activity` is cast to and what type
 * `objs` must have, so a caller that passes a mismatched pair gets a ClassCastException inside
 * invoke.
 */
class KycResponseCallback(
    val activity: KycBaseActivity,
    val mode: Int
): Function1<Any?, Unit> {

    override fun invoke(objs: Any?) {
        when (mode) {
            0 -> {
                val activity = this.activity as CaptureIDCardActivity
                val response = objs as Boolean
                // The flag is cleared before branching, so it is reset whichever answer was given.
                activity.isDialogShowing = false
                if (response) {
                    // A true answer posts `CaptureIDCardRunnable` with mode 2 to the UI thread.
                    activity.runOnUiThread(CaptureIDCardRunnable(activity, 2))
                } else {
                    // A false answer shows the progress background first, then sends a
                    // "VerifyIdCard" cancel status whose reply is handled by
                    // `ReturnServiceKycVerifyIdCardCallback`.
                    activity.binding.progressBackground.visibility = View.VISIBLE
                    ServiceUtil.sendCancelStatus(activity.lifecycleScope, "VerifyIdCard", ReturnServiceKycVerifyIdCardCallback(activity))
                }
            }
            1 -> {
                val activity = this.activity as CaptureIDCardBackActivity
                // `objs` must be a Boolean, but its value does not change what follows: the busy
                // flag is cleared and capture resumes either way.
                objs as Boolean
                activity.isBusy = false
                activity.resumeCapture()
            }
            else -> {
                val activity = this.activity as CheckKYCActivity
                val resource = objs as KYCResource<*>
                val requestCode = activity.permissionRequestCode
                val status = resource.status
                // The branch is chosen by the enum ordinal, so reordering the status enum's
                // constants changes which branch runs; 0 processes the data, 1 reports an unknown
                // error, and 2 returns without reporting anything.
                when(status.ordinal) {
                    0 -> {
                        // A null payload falls through to reportUnknownError in the outer else.
                        val forecast = resource.data as ProfileCheckKycResponse?
                        if(forecast != null){
                            // The result code is compared as the string "200", not as a number.
                            if(forecast.resultCode=="200"){
                                ValueTemp.aisRandom = forecast.data?.kyc?.aisRandom ?: ""
                                forecast.data?.kyc?.isNewlvn == "true"
                                forecast.data?.kyc?.lveSecret
                                ValueTemp.channelType = forecast.data?.configDynamic?.channelType ?:""
                                // When the config omits these, the defaults are: drop the call at
                                // timeout true, and similarity 70.0.
                                ValueTemp.dropCallAtTimeout = forecast.data?.configDynamic?.isDropCallAtTimeout ?: true
                                ValueTemp.similarityConfig = forecast.data?.configDynamic?.similarityConfig ?: 70.0
                                // Assign new data
                                forecast.data?.configDynamic?.flow?.selfie?.ainuAction?.let {
                                    try {
                                        // addAll appends to whatever the shared list already
                                        // holds; any exception is only logged and processing
                                        // continues.
                                        ValueTemp.ainuActions.addAll(it)
                                    }catch (e:Exception){
                                        LogDebug.log("Error",e.toString())
                                    }
                                }
                                forecast.data?.configDynamic?.flow?.selfie?.tencentAction?.let{
                                    try {
                                        ValueTemp.tencentActions.addAll(it)
                                    }catch (e:Exception){
                                        LogDebug.log("Error",e.toString())
                                    }
                                }
                                forecast.data?.configDynamic?.flow?.selfie?.ainuActionNumber?.let {
                                    // Parsed value is not stored
                                    try {
                                        it.toInt()
                                    }catch (e:Exception){ }
                                }
                                forecast.data?.configDynamic?.steps?.let {stepsReceive->
                                    ManageDynamicConfig.flowSteps.addAll(stepsReceive)
                                    // With steps ["selfie","idcard"] this sets isSelfieFirst true
                                    // and nextStep "idcard"; with an empty list firstOrNull gives
                                    // null, so isSelfieFirst becomes false and nextStep is left as
                                    // it was.
                                    ValueTemp.isSelfieFirst = stepsReceive.firstOrNull() == "selfie"
                                    if(ValueTemp.isSelfieFirst){
                                        ValueTemp.nextStep = "idcard"
                                    }
                                }
                                forecast.data?.configDynamic?.flow?.idcard?.let {
                                    // A null count gives 2, a non-numeric one such as "abc" throws
                                    // NumberFormatException and also gives 2, and "3" gives 3.
                                    ValueTemp.remainingVerifyIdCard =
                                        try { it.remainingVerifyIdCard?.toInt()?:2 }catch (e:Exception){2}
                                }
                                // BackIDcard
                                forecast.data?.configDynamic?.flow?.backIdcard?.let {
                                    ValueTemp.remainingVerifyCardBack =
                                        try { it.remainingVerifyCardBack?.toInt()?:2 }catch (e:Exception){2}
                                    // A missing flag defaults to "N"; the remaining-count parsers
                                    // below use the same fallback pattern with defaults of 2 and
                                    // 1.
                                    ValueTemp.manualInput = it.isManualInput?:"N"
                                    ValueTemp.remainingVerifyManual =
                                        try { it.remainingVerifyManual?.toInt()?:1 }catch (e:Exception){1}
                                    ValueTemp.inputLaserIdCard = it.isInputLaserID ?: false
                                    ValueTemp.remainingVerifyInputLaser = it.remainingVerifyInputLaser ?: 1
                                    ValueTemp.remainingVerifyFace = it.remainingVerifyInputLaser ?: 0
                                }

                                // This block runs after the backIdcard block, so when selfie
                                // config is present its values for remainingVerifyFace and
                                // remainingVerifyInputLaser replace the ones written there.
                                forecast.data?.configDynamic?.flow?.selfie?.let {
                                    // Only the exact string "Y" enables the back camera; "y", "N"
                                    // or null all leave it false.
                                    ValueTemp.useBackCamera = it.isUseBackCamera == "Y"
                                    ValueTemp.useProxyVerifyFace = it.isUseProxyVerifyFace ?: "N"
                                    ValueTemp.remainingVerifyFace =
                                        try { it.remainingVerifyFace?.toInt()?:2 }catch (e:Exception){2}
                                    ValueTemp.useRemainingVerifyFaceAllCase = it.isUseRemainingVerifyFaceAllCase ?: "N"
                                    ValueTemp.showSuccessPage = it.isShowSuccessPage ?: "N"
                                    KYCLanguageDynamic.subtitlesLanguage.let { loopY ->
                                        KYCLanguageDynamic.failVerifyNextTimeMessage = it.messageFailVerifyNextTime ?: ""
                                        KYCLanguageDynamic.timeoutAgainTitle = it.titleButtomAlertTimoutAgain ?: ""
                                    }
                                    // This value is later sent as livenessLibrary in the failure
                                    // status body, and it defaults to "normal".
                                    ValueTemp.livenessLibrary = it.livenessSDK ?: "normal"
                                    ValueTemp.random = it.isRandom ?: false
                                    ValueTemp.tencentActions = it.tencentAction ?: ArrayList()
                                    ValueTemp.actionsAmount = it.actionsAmount ?: 0
                                    it.secureLevel
                                    ValueTemp.openBOTCheck = it.isOpenBOTCheck ?: false
                                    ValueTemp.inputLaserIdSelfie = it.isInputLaserID ?: false
                                    ValueTemp.remainingVerifyInputLaser = it.remainingVerifyInputLaser ?: 1
                                }
                                // Get subtitle configuration
                                val asyncHttpClient = AsyncHttpClient()
                                // The headers are read from `ValueTemp` at this moment, so
                                // authorization, channel, language and version must already be set
                                // before this callback runs.
                                val headers: HashMap<String, String> = HashMap()
                                headers["Authorization"] = ValueTemp.authorization
                                headers["channel"] = ValueTemp.channel
                                headers["language"] = ValueTemp.language
                                headers["platform"] = "android"
                                headers["version"] = ValueTemp.version
                                asyncHttpClient.headers = headers
                                // For example, channel "ch" and language "th" give baseUrl +
                                // "/api/v1/profile/ch/subtitle?lang=th"; the request runs in the
                                // activity's lifecycleScope, and its reply goes to
                                // `CheckKYCResponseHandler` mode 1.
                                asyncHttpClient.httpResponseGet(activity.lifecycleScope, ValueTemp.baseUrl + "/api/v1/profile/" + ValueTemp.channel + "/subtitle" + "?lang=" + ValueTemp.language, CheckKYCResponseHandler(activity,1))
                            }else if (forecast.errorMessage != null && forecast.errorMessage!="") {
                                // Send Fail
                                val tencentCallbackFunction = CheckKycInitialObserveCallback(activity, forecast)
                                val asyncHttpClient = AsyncHttpClient()
                                val headers: HashMap<String, String> = HashMap()
                                headers["Authorization"] = ValueTemp.authorization
                                headers["channel"] = ValueTemp.channel
                                headers["language"] = ValueTemp.language
                                headers["platform"] = "android"
                                headers["version"] = ValueTemp.version
                                asyncHttpClient.headers = headers
                                // The code and message are stored in `ValueTemp` as well as sent
                                // in the body, so later readers of `ValueTemp` see the same "09"
                                // result.
                                ValueTemp.resultCode = "09"
                                ValueTemp.resultMessage = "PROJECT_NAME_NOT_SUPPORT"
                                val errorCase = JSONObject()
                                errorCase.put("platform", "Android")
                                // The resulting service value is "closeCheck_Kyc".
                                errorCase.put("service", "close" + "Check_Kyc")
                                val jsonParams = JSONObject()
                                jsonParams.put("transactionId", ValueTemp.transactionId)
                                jsonParams.put("resCode", "09")
                                jsonParams.put("resMessage", "PROJECT_NAME_NOT_SUPPORT")
                                jsonParams.put("errorCase", errorCase)
                                // The liveness fields are sent as they stand in `ValueTemp` when
                                // this branch runs.
                                jsonParams.put("livenessCode", ValueTemp.livenessCode)
                                jsonParams.put("livenessMessage", ValueTemp.livenessMessage)
                                jsonParams.put("livenessLibrary", ValueTemp.livenessLibrary)
                                // The reply is routed through TaggedCallback mode 10 to CheckKycInitialObserveCallback,
                                // built with this forecast.
                                asyncHttpClient.httpResponsePost(
                                    activity.lifecycleScope,
                                    ValueTemp.baseUrl + "/api/v1/kyc/send-videocall-status", jsonParams, TaggedCallback(10, tencentCallbackFunction)
                                )
                            }else{
                                // The order matters: a null or empty data result code ends the
                                // service, a non-empty reason is reported as given, and only then
                                // is the code mapped to a message.
                                when {
                                    forecast.data?.resultCode.isNullOrEmpty() -> {
                                        // Finish Service if resultCode is empty
                                        activity.reportUnknownError()
                                    }
                                    !forecast.data?.reason.isNullOrEmpty() -> {
                                        // Both strings are non-empty here, because of this
                                        // condition and the previous one, so toString never yields
                                        // "null".
                                        activity.reportResult(forecast.data?.resultCode.toString(), forecast.data?.reason.toString())
                                    }
                                    else -> {
                                        // Map resultCode in case reason is empty
                                        setResultByCode(forecast.data?.resultCode.toString())
                                        // setResultByCode fills `KycResultObject`; a result of
                                        // "99" is treated as unmapped and reported as an unknown
                                        // error.
                                        if(KycResultObject.resultCode!="99"){
                                            activity.reportResult(KycResultObject.resultCode, KycResultObject.resultMessage)
                                        }else{
                                            activity.reportUnknownError()
                                        }
                                    }
                                }
                            }
                        }else{
                            activity.reportUnknownError()
                        }
                    }
                    1 -> activity.reportUnknownError()
                    2 -> return
                }
            }
        }
    }

}
