/*
 * Handles two server responses for MobilePhoneNumberActivity, chosen by mode. Mode 0 reads an ID
 * card result: resultCode "200" records REJECT and moves to the next page, any other non-empty
 * body records code 97 and reports it to send-videocall-status, and an empty body records code 99;
 * the last two paths both lead to the KYC log check. Other modes read a profile response, finish
 * the activity on status "200" and otherwise show an error dialog. Outcomes go into the global
 * ValueTemp result code and message.
 */
package th.co.bribeza.kyc_lib.view

import androidx.lifecycle.lifecycleScope
import com.dynatrace.android.agent.TaggedCallback
import org.json.JSONException
import org.json.JSONObject
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.model.CardImgsOCR_Object
import th.co.bribeza.kyc_lib.model.IDcardObject
import th.co.bribeza.kyc_lib.model.ReturnDefaultObject
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.AlertDialogUtil
import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * HttpResponseHandler for MobilePhoneNumberActivity.
 *
 * Mode 0 handles the ID card response, any other mode the profile response.
 */

class MobilePhoneNumberResponseHandler(
    val activity: MobilePhoneNumberActivity,
    val mode: Int
) : HttpResponseHandler {
    override fun onHttpResponse(statusCode: Int, responseText: String?) {
        when (mode) {
            0 -> {
                // A null body throws NullPointerException here, before any parsing.
                responseText!!
                val idCard = IDcardObject()
                val cardImgsOcr = CardImgsOCR_Object()
                var idCardJson: JSONObject? = null
                // Malformed JSON is swallowed and idCard keeps its IDcardObject defaults;
                // cardImgsOcr is filled only when cardImgsOCR is present.
                try {
                    idCardJson = JSONObject(responseText)
                } catch (e: JSONException) {
                }
                if (idCardJson != null) {
                    idCard.setParam(idCardJson)
                    if (idCard.cardImgsOCR != null) {
                        cardImgsOcr.setParam(idCard.cardImgsOCR!!)
                    }
                }
                var jObject: JSONObject? = null
                try {
                    jObject = JSONObject(responseText)
                } catch (e: JSONException) {
                }
                if (jObject != null) {
                    val idNumber = cardImgsOcr.id_number
                    Regex("[ ]").replace(idNumber, "")
                }
                // The checks run in order: a "200" result first, then any non-empty body, then the
                // empty body. So an unparsable but non-empty body takes the code 97 path.
                if (idCard.resultCode == "200") {
                    ValueTemp.resCode = "02"
                    ValueTemp.resMessage = "REJECT"
                    VerifyKYC.status = 6
                    activity.goToNextPage(activity.nextPage)
                } else if (responseText != "") {
                    val scope = activity.lifecycleScope
                    // The status and body passed to this lambda are ignored, and it only runs
                    // checkKycLog, the same step the empty-body branch takes directly.
                    val onStatusSent = { _: Int, _: String? ->
                        ServiceUtil.checkKycLog(activity.lifecycleScope, activity, activity.fullscreenLoading, "")
                    }
                    val client = AsyncHttpClient()
                    val headers = HashMap<String, String>()
                    // Header values come from the session fields in ValueTemp; only platform is
                    // fixed, to android.
                    headers["Authorization"] = ValueTemp.authorization
                    headers["channel"] = ValueTemp.channel
                    headers["language"] = ValueTemp.language
                    headers["platform"] = "android"
                    headers["version"] = ValueTemp.version
                    client.headers = headers
                    // ValueTemp is set to 97 before the request is sent, so the code is recorded
                    // whatever the status call returns.
                    ValueTemp.resCode = "97"
                    ValueTemp.resMessage = "UPDATE_MOBILE_CONTACT_FAILED"
                    val errorCase = JSONObject()
                    errorCase.put("platform", "Android")
                    errorCase.put("service", "selfieTimeOut")
                    val body = JSONObject()
                    body.put("transactionId", ValueTemp.transactionId)
                    body.put("resCode", "97")
                    body.put("resMessage", "UPDATE_MOBILE_CONTACT_FAILED")
                    body.put("errorCase", errorCase)
                    body.put("livenessCode", ValueTemp.livenessCode)
                    body.put("livenessMessage", ValueTemp.livenessMessage)
                    body.put("livenessLibrary", ValueTemp.livenessLibrary)
                    HttpService()
                    // The POST runs in the activity's lifecycleScope, and its response goes to
                    // MobilePhoneUpdateProfileCallback wrapped in a TaggedCallback with tag 11.
                    client.httpResponsePost(
                        scope,
                        ValueTemp.baseUrl + "/api/v1/kyc/send-videocall-status",
                        body,
                        TaggedCallback(11, MobilePhoneUpdateProfileCallback(onStatusSent))
                    )
                } else {
                    // An empty body skips the status report and goes straight to the log check
                    // with code 99.
                    ValueTemp.resCode = "99"
                    ValueTemp.resMessage = "UNKNOWN_CASE"
                    ServiceUtil.checkKycLog(activity.lifecycleScope, activity, activity.fullscreenLoading, "")
                }
            }
            else -> {
                // The loading view is hidden before parsing, so it clears on every profile
                // response, success or error.
                activity.setFullscreenLoadingVisible(false)
                val json = ReturnDefaultObject()
                var jObject: JSONObject? = null
                try {
                    jObject = JSONObject(responseText)
                } catch (e: JSONException) {
                }
                if (jObject != null) {
                    json.setParam_GetProfile(jObject)
                }
                if (json.statusCode == "200") {
                    val resultInfo = json.resultInfo
                    val resultData = json.resultData
                    var redirectUrl = ""
                    if (resultData != null) {
                        // If getString throws, for example on a missing key, redirectUrl stays
                        // empty.
                        redirectUrl = try {
                            resultData.getString("redirectUrl")
                        } catch (e: Exception) {
                            ""
                        }
                    }
                    if (redirectUrl != "" && !redirectUrl.contains("null")) {
                        val resultUrl =
                            redirectUrl + "?resultCode=" + ValueTemp.resCode + "?resultMessage=" + ValueTemp.resMessage + "?transactionId=" + ValueTemp.transactionId
                    }
                    // On status "200" the activity finishes whether or not a redirect URL was
                    // found.
                    activity.finish()
                } else {
                    // The error text is picked in order: resultMessage, then message, then
                    // KYCTextLanguage.defaultError.
                    if (json.resultMessage != "") {
                        AlertDialogUtil.showInfoDialog(activity,
                            "" + json.resultMessage
                        )
                    } else if(json.message != ""){
                        AlertDialogUtil.showInfoDialog(activity,
                            "" + json.message
                        )
                    }else{
                        AlertDialogUtil.showInfoDialog(
                            activity,
                            KYCTextLanguage.defaultError
                        )
                    }
                }
            }
        }
    }
}
