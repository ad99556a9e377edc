/*
 * Builds and posts KYC status requests with AsyncHttpClient, each run in the caller's
 * LifecycleCoroutineScope. Every request takes its headers and base URL from ValueTemp, so those
 * must be set before any call here. Three senders post to the same send-videocall-status endpoint,
 * and each first writes its result code and message into ValueTemp. Their replies go through
 * parseStatus and reach a ServiceCallback together with the HTTP status. checkKycLog posts to a
 * separate endpoint and uses its reply only to hide a loading overlay.
 */
package th.co.bribeza.kyc_lib

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.gson.Gson
import org.json.JSONObject
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.SignUtil
import th.co.bribeza.kyc_lib.utils.ValueTemp

object ServiceUtil {

    /**
     * Posts the given log id, showing showBlackBox while the request runs; the reply body is not
     * read.
     */
    internal fun checkKycLog(
        lifeCycleScope: LifecycleCoroutineScope,
        activity: Activity,
        showBlackBox: ViewGroup?,
        checkKycLogId:String
    ) {
        // An empty id or the four-letter text "null" closes the activity, and no request is sent.
        if (checkKycLogId == "" || checkKycLogId == "null"){
            activity.finish()
        }else{
            // The overlay is shown before the request and hidden only in the response callback; a
            // null ViewGroup skips both steps.
            showBlackBox?.visibility = View.VISIBLE
            val client = AsyncHttpClient()
            // The same five headers are built by every sender in this object; "platform" is always
            // "android".
            val headers: MutableMap<String, String> = HashMap()
            headers["Authorization"] = ValueTemp.authorization
            headers["channel"] = ValueTemp.channel
            headers["language"] = ValueTemp.language
            headers["platform"] = "android"
            headers["version"] = ValueTemp.version
            client.headers = headers
            val checkKycParam = JSONObject()
            val uTxn = SignUtil.sign(checkKycLogId + (getTimeStamp() + 300))
            val uParam = checkKycLogId
            // Any exception from put is swallowed, so the request is still sent, possibly with an
            // empty body.
            try {
                checkKycParam.put("checkKycLogId",uParam)
            }catch (_: Exception){}

            val httpService = HttpService()
            client.httpResponsePost(
                lifeCycleScope,
                ValueTemp.baseUrl + "/api/v2/profile/get-check-kyc-log",
                checkKycParam) { _, _ ->
                    activity.runOnUiThread {
                        // Hidden on the UI thread whatever status and body the callback receives.
                        showBlackBox?.visibility = View.GONE
                    }
                }
        }
    }

    /**
     * Whole seconds since the epoch; integer division truncates, so 12345678 ms gives 12345.
     */
    private fun getTimeStamp() : Long {
        return System.currentTimeMillis() / 1000
    }

    /**
     * Stores the result in ValueTemp before posting, so the stored result is set even if the
     * request never answers. The callback gets the server reply and its HTTP status.
     */
    internal fun sendVideoCallStatus(
        lifeCycleScope: LifecycleCoroutineScope,
        resultCode: String,
        resultMessage: String,
        bindMemoryUsage : JSONObject?,
        serviceCallback: ServiceCallback
    ) {
        ValueTemp.resultCode = resultCode
        ValueTemp.resultMessage = resultMessage
        val client = AsyncHttpClient()
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = ValueTemp.authorization
        headers["channel"] = ValueTemp.channel
        headers["language"] = ValueTemp.language
        headers["platform"] = "android"
        headers["version"] = ValueTemp.version
        client.headers = headers

        val sendVideoCallStatusParam = JSONObject()

        sendVideoCallStatusParam.put("transactionId",ValueTemp.transactionId)
        sendVideoCallStatusParam.put("resCode", resultCode)
        sendVideoCallStatusParam.put("resMessage", resultMessage)
        // With org.json, putting a null value removes the key, so "errorCase" is left out of the
        // body when bindMemoryUsage is null.
        sendVideoCallStatusParam.put("errorCase",bindMemoryUsage)
        // The liveness fields are read from ValueTemp at call time, so they carry whatever an
        // earlier step stored there.
        sendVideoCallStatusParam.put("livenessCode",ValueTemp.livenessCode)
        sendVideoCallStatusParam.put("livenessMessage",ValueTemp.livenessMessage)
        sendVideoCallStatusParam.put("livenessLibrary",ValueTemp.livenessLibrary)

        val httpService = HttpService()
        // parseStatus returns null for a body that is not valid status JSON, so onResult may
        // receive a null reply along with the status code.
        client.httpResponsePost(
            lifeCycleScope,
            ValueTemp.baseUrl + "/api/v1/kyc/send-videocall-status",
            sendVideoCallStatusParam) { statusCode, response ->
                serviceCallback.onResult(parseStatus(response), statusCode)
            }
    }

    /**
     * Records and reports a cancel as fixed code "98"/"CANCEL"; the callback gets the server reply.
     */
    internal fun sendCancelStatus(
        lifeCycleScope: LifecycleCoroutineScope,
        at : String,
        statusCallback: ServiceCallback
    ) {
        // Uses the same fixed "98"/"CANCEL" pair as the tables in KycResultObjectKt.
        ValueTemp.resultCode = "98"
        ValueTemp.resultMessage = "CANCEL"
        val client = AsyncHttpClient()
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = ValueTemp.authorization
        headers["channel"] = ValueTemp.channel
        headers["language"] = ValueTemp.language
        headers["platform"] = "android"
        headers["version"] = ValueTemp.version
        client.headers = headers
        val startVideoCallParam2 = JSONObject()
        val bindMemoryUsage = JSONObject()
        bindMemoryUsage.put("platform","Android")
        // The service tag is "close" joined to the at argument, so at = "Selfie" gives
        // "closeSelfie".
        bindMemoryUsage.put("service","close$at")
        startVideoCallParam2.put("transactionId",ValueTemp.transactionId)
        startVideoCallParam2.put("resCode","98")
        startVideoCallParam2.put("resMessage","CANCEL")
        startVideoCallParam2.put("errorCase",bindMemoryUsage)
        startVideoCallParam2.put("livenessCode",ValueTemp.livenessCode)
        startVideoCallParam2.put("livenessMessage",ValueTemp.livenessMessage)
        startVideoCallParam2.put("livenessLibrary",ValueTemp.livenessLibrary)

        val httpService = HttpService()
        client.httpResponsePost(
            lifeCycleScope,
            ValueTemp.baseUrl + "/api/v1/kyc/send-videocall-status",
            startVideoCallParam2) { statusCode, response ->
                statusCallback.onResult(parseStatus(response), statusCode)
            }
    }

    /**
     * Records and reports a selfie timeout as fixed code "97"/"SELFIE_TIMEOUT", and the callback
     * receives the parsed reply.
     */
    internal fun sendSelfieTimeout(lifeCycleScope: LifecycleCoroutineScope, statusCallback: ServiceCallback){
        ValueTemp.resultCode = "97"
        ValueTemp.resultMessage = "SELFIE_TIMEOUT"
        val client = AsyncHttpClient()
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = ValueTemp.authorization
        headers["channel"] = ValueTemp.channel
        headers["language"] = ValueTemp.language
        headers["platform"] = "android"
        headers["version"] = ValueTemp.version
        client.headers = headers
        val sendVideoCallStatusParam = JSONObject()
        val bindMemoryUsage = JSONObject()

        bindMemoryUsage.put("platform","Android")
        bindMemoryUsage.put("service","selfieTimeOut")
        sendVideoCallStatusParam.put("transactionId",ValueTemp.transactionId)
        sendVideoCallStatusParam.put("resCode","97")
        sendVideoCallStatusParam.put("resMessage","SELFIE_TIMEOUT")
        sendVideoCallStatusParam.put("errorCase",bindMemoryUsage)
        sendVideoCallStatusParam.put("livenessCode",ValueTemp.livenessCode)
        sendVideoCallStatusParam.put("livenessMessage",ValueTemp.livenessMessage)
        sendVideoCallStatusParam.put("livenessLibrary",ValueTemp.livenessLibrary)
        // Only this sender adds the similarity fields, and both are sent as strings through
        // toString() rather than as JSON numbers.
        sendVideoCallStatusParam.put("similarityConfig", ValueTemp.similarityConfig.toString())
        sendVideoCallStatusParam.put("similarity",ValueTemp.similarity.toString())

        val httpService = HttpService()
        client.httpResponsePost(
            lifeCycleScope,
            ValueTemp.baseUrl + "/api/v1/kyc/send-videocall-status",
            sendVideoCallStatusParam) { statusCode, response ->
                statusCallback.onResult(parseStatus(response), statusCode)
            }
    }

    /** The status reply, or null when the body is no such JSON. */
    private fun parseStatus(response: String?): ResponseSendVideoCallStatus? =
        try { Gson().fromJson(response, ResponseSendVideoCallStatus::class.java) } catch (e: Exception) { null }
}
