/*
 * Runs the selfie face-comparison step. It takes the captured frame from the camera, sends it to
 * the server, and turns the server's answer into approval, retry or rejection. As the camera
 * callback, the class prepares the image, spends one attempt from captureMode and posts the
 * request. It passes a new instance as the response handler: mode 0 for the proxy JSON request, or
 * mode 1 for the signed multipart one. Data moves between these steps through the shared
 * ImageFileTemp and ValueTemp objects, and the outcome is written back into ValueTemp and
 * VerifyKYC.
 */
package th.co.bribeza.kyc_lib.view

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.lifecycleScope
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import th.co.bribeza.kyc_lib.KycResultObject
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.humanity_check.camera_control.CameraSource
import th.co.bribeza.kyc_lib.model.CompareFaceObject
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.Encypt
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.setResultByCode
import th.co.bribeza.kyc_lib.utils.ImageFileTemp
import th.co.bribeza.kyc_lib.utils.ModifyImage
import th.co.bribeza.kyc_lib.utils.Utils
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig

/**
 * Only onHttpResponse reads mode. onPictureTaken ignores it, so the instance registered with the
 * camera works with any mode.
 */
class SelfieFaceCallback(private val activity: SelfieFaceActivity, private val mode: Int) :
    HttpResponseHandler, CameraSource.PictureCallback {

    /**
     * A null frame makes the !! throw, but the catch swallows it. ImageFileTemp.image then keeps
     * its earlier bitmap and the flow carries on.
     */
    override fun onPictureTaken(data: Bitmap?) {
        try {
            ImageFileTemp.image = ModifyImage.prepareBitmap(data!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // SelfieFaceUiRunnable mode 1 hides the video, subtitle and face-frame views on the UI
        // thread.
        activity.runOnUiThread(SelfieFaceUiRunnable(activity, 1))

        // Both are read once here so each branch can cancel the pending timeout with the same
        // pair.
        val runnable = activity.timeoutRunnable
        val handler = activity.handler

        activity.binding.run {
            // The video is paused before currentPosition is read, so videoPosition holds the
            // stopped position.
            humanVideoView.pause()
            activity.videoPosition = humanVideoView.currentPosition
            humanVideoView.visibility = View.GONE
        }

        // Proxy flow: the face image is posted as JSON
        if (ValueTemp.useProxy == "Y") {
            // Each capture spends one attempt, and the next line cancels the timeout. The
            // decremented count is sent as remaining, and onHttpResponse compares it with 0 to
            // choose retry or a final result. Example: captureMode 2 becomes 1, and a failed
            // compare then offers a retry. Had it been 1, it would become 0 and the failure would
            // be final.
            activity.captureMode--
            handler.removeCallbacks(runnable)
            activity.binding.progressBackground.visibility = View.VISIBLE

            val client = AsyncHttpClient()
            // The proxy headers carry no signature or nonce, unlike the multipart branch.
            val headers = HashMap<String, String>().apply {
                put("Authorization", ValueTemp.authorization)
                put("channel", ValueTemp.channel)
                put("language", ValueTemp.language)
                put("platform", "android")
                put("version", ValueTemp.version)
            }
            client.headers = headers

            val file = ImageFileTemp.image
            // If no image is stored, or encoding throws, imageBase64 keeps its earlier value, and
            // that value is what gets sent.
            if (file != null) {
                try {
                    ImageFileTemp.image = ModifyImage.resizeBitmap(file)
                    ImageFileTemp.imageBase64 = ModifyImage.encodeToStringBase64(file)
                } catch (e: Exception) {
                    val errorMessage = "callServiceApi encodeToStringBase64 Face compare : "
                    AppLog.logError(e, errorMessage, e, "action_name")
                }
            }
            val jsonBody = JSONObject()
            // Fields are added in order inside one try with an empty catch. If a put throws, the
            // fields after it are left out and the request is still posted.
            try {
                jsonBody.put("faceImage", ImageFileTemp.imageBase64)
                jsonBody.put("transactionId", ValueTemp.transactionId)
                // remaining is the count left after the decrement above.
                jsonBody.put("remaining", activity.captureMode)
                jsonBody.put("mobileNo", ValueTemp.mobileNo)
                jsonBody.put("idcard", ValueTemp.idcard)
            } catch (e: Exception) {
            }

            // Posts to tempValue plus proxyVerifyFacePath. The reply goes to a fresh mode 0
            // instance, which runs the proxy result tree.
            client.httpResponsePost(
                activity.lifecycleScope,
                activity.tempValue + activity.proxyVerifyFacePath,
                jsonBody,
                SelfieFaceCallback(activity, 0),
            )
        } else {
            // This branch uses the same attempt accounting as the proxy branch: captureMode drops
            // by one and the timeout is cancelled.
            activity.captureMode--
            handler.removeCallbacks(runnable)
            val isTimeoutEvent = activity.timedOut
            // docType "idcard" gives "N", "passport" gives the activity's manualPassportFlag, and
            // any other docType gives "Y". A timed-out capture overrides this with "Y". Example:
            // idcard with timedOut true sends "Y"; with timedOut false it sends "N".
            val imageType = when (ValueTemp.docType) {
                "idcard" -> "N"
                "passport" -> activity.manualPassportFlag
                else -> "Y"
            }
            val imageTypeEvent = if (isTimeoutEvent) "Y" else imageType

            val file = ImageFileTemp.image
            if (file != null) {
                try {
                    ImageFileTemp.image = ModifyImage.resizeBitmap(file)
                    ImageFileTemp.imageBase64 = ModifyImage.encodeToStringBase64(file)
                } catch (e: Exception) {
                    AppLog.logError(e, "callServiceApi encodeToStringBase64 Face compare : ", e, "action_name")
                }
            }

            // Request signature over image header, image data and nonce
            val sToHash = ImageFileTemp.imageHeader + ImageFileTemp.imageBase64
            // The signed string is imageHeader, imageBase64 and nonce joined in that order, keyed
            // by hmacKey. The multipart body below carries the same header-plus-data string
            // without the nonce, and the nonce goes in its own header.
            val secret = ValueTemp.hmacKey
            // Utils.salt() yields a new nonce for each request. It is both hashed and sent in
            // X-kycais-nonce.
            val nonce = Utils.salt()
            val hmacSHA512 = Encypt.hmacSha256Hex(StringBuilder(sToHash + nonce), secret)

            // The nonce and signature are logged only when debugEnabled is true.
            if (ValueTemp.debugEnabled) {
                LogDebug.log("Hash", "salt : $nonce")
                LogDebug.log("Hash", "hmac256 : $hmacSHA512")
            }

            activity.binding.run {
                progressBackground.visibility = View.VISIBLE
            }

            val client = AsyncHttpClient()
            val headers = HashMap<String, String>().apply {
                put("Authorization", ValueTemp.authorization)
                put("channel", ValueTemp.channel)
                put("language", ValueTemp.language)
                put("X-kycais-signature", hmacSHA512)
                put("X-kycais-nonce", nonce)
                put("platform", "android")
                put("version", ValueTemp.version)
            }
            client.headers = headers

            // Posts to tempValue plus verifyFacePath. Among the fields are the decremented
            // captureMode as text and imageTypeEvent. The reply goes to a fresh mode 1 instance,
            // which runs the multipart result tree.
            client.httpresponsepostMultipath(
                activity.lifecycleScope,
                activity.tempValue + activity.verifyFacePath,
                null,
                StringBuilder(ImageFileTemp.imageHeader + ImageFileTemp.imageBase64),
                activity.captureMode.toString(),
                imageTypeEvent,
                ValueTemp.imageType,
                ValueTemp.imageName,
                ValueTemp.imageExt,
                ValueTemp.mobileNo,
                ValueTemp.idcard,
                ValueTemp.transactionId,
                null,
                null,
                null,
                SelfieFaceCallback(activity, 1),
            )
        }

        // Runs in both branches, after the request has been handed to the client.
        activity.stopPreview()
    }

    /**
     * Mode 0 handles the proxy reply, and any other mode handles the multipart reply. Both trees
     * first hide the progress view and parse the body into a CompareFaceObject. They copy its
     * resultCode and resultMessage into ValueTemp, then branch on resultCode as a string. A null
     * or non-JSON body skips setParam, so CompareFaceObject keeps its defaults and ValueTemp is
     * left untouched.
     */
    override fun onHttpResponse(responseCode: Int, responseString: String?) {
        when (mode) {
            0 -> {
                activity.binding.progressBackground.visibility = View.GONE
                val compareFaceObject = CompareFaceObject()

                var obj: JSONObject? = null
                try {
                    if (responseString != null) obj = JSONObject(responseString)
                } catch (e: JSONException) {
                    // IGNORED
                }

                if (obj != null) {
                    compareFaceObject.setParam(obj)

                    ValueTemp.resultCode = compareFaceObject.resultCode
                    ValueTemp.resultMessage = compareFaceObject.resultMessage
                }

                val resultCode = compareFaceObject.resultCode
                // Only "200" approves. The approval replaces the server's code and message with
                // "01" and "APPROVE", sets status 7 and hands off to checkKycLog.
                if (resultCode == "200") {
                    activity.setResult(RESULT_OK, activity.intent)
                    VerifyKYC.isRunning = true
                    ValueTemp.resultCode = "01"
                    ValueTemp.resultMessage = "APPROVE"
                    VerifyKYC.status = 7
                    ServiceUtil.checkKycLog(
                        activity.lifecycleScope,
                        activity,
                        activity.binding.progressBackground,
                        compareFaceObject.checkKycLogId,
                    )
                } else {
                    // In proxy mode, every code except "200" goes here. A retry dialog appears
                    // while attempts remain; otherwise the result is a final reject with "02",
                    // "REJECT" and status 6. Example: captureMode 1 at capture becomes 0, so a
                    // failure here rejects.
                    if (activity.captureMode > 0) {
                        activity.showCompareFaceDialog(activity, false, compareFaceObject.checkKycLogId)
                    } else {
                        ValueTemp.resultCode = "02"
                        ValueTemp.resultMessage = "REJECT"
                        VerifyKYC.status = 6
                        ServiceUtil.checkKycLog(
                            activity.lifecycleScope,
                            activity,
                            activity.binding.progressBackground,
                            compareFaceObject.checkKycLogId,
                        )
                    }
                }
            }

            else -> {
                // The multipart tree parses the same way. It splits "500" with a usable profileId
                // from "500" without one, and after the last attempt it also acts on flowType.
                activity.binding.progressBackground.visibility = View.GONE
                val compareFaceObject = CompareFaceObject()

                var obj: JSONObject? = null
                try {
                    if (responseString != null) obj = JSONObject(responseString)
                } catch (e: JSONException) {
                    // IGNORED
                }

                if (obj != null) {
                    compareFaceObject.setParam(obj)

                    ValueTemp.resultCode = compareFaceObject.resultCode
                    ValueTemp.resultMessage = compareFaceObject.resultMessage
                }

                val resultCode = compareFaceObject.resultCode
                if (resultCode == "200") {
                    activity.setResult(RESULT_OK, activity.intent)
                    VerifyKYC.isRunning = true
                    ValueTemp.resultCode = "01"
                    ValueTemp.resultMessage = "APPROVE"
                    VerifyKYC.status = 7
                    // With showSuccessPage "Y", the result page opens with both ids as string
                    // extras; otherwise the flow goes to checkKycLog. The "" + concatenation turns
                    // a null id into the text "null".
                    if (ValueTemp.showSuccessPage == "Y") {
                        val profileId = compareFaceObject.profileId
                        val checkKycLogId = compareFaceObject.checkKycLogId
                        val intent = Intent(activity, ResultPageActivity::class.java).apply {
                            putExtra("profileId", "" + profileId)
                            putExtra("checkKycLogId", "" + checkKycLogId)
                        }
                        activity.startActivityForResult(intent, activity.requestCode)
                    } else {
                        ServiceUtil.checkKycLog(
                            activity.lifecycleScope,
                            activity,
                            activity.binding.progressBackground,
                            compareFaceObject.checkKycLogId,
                        )
                    }
                } else if (resultCode == "500" && compareFaceObject.profileId != "" && compareFaceObject.profileId != "null") {
                    // This branch is taken for "500" when profileId is neither empty nor the text
                    // "null". The code and message stored here are read from KycResultObject after
                    // setResultByCode(messageCode), not taken from the reply.
                    setResultByCode(compareFaceObject.messageCode)
                    ValueTemp.resultCode = KycResultObject.resultCode
                    ValueTemp.resultMessage = KycResultObject.resultMessage

                    // With attempts left, the retry dialog is shown. Otherwise "ndid" shows the
                    // dialog with true, "re_pi_softsim" rejects with "02" and status 6, and any
                    // other flowType passes the log and profile ids to
                    // ManageDynamicConfig.handleFlowPosition.
                    if (activity.captureMode > 0) {
                        activity.showCompareFaceDialog(activity, false, compareFaceObject.checkKycLogId)
                    } else {
                        if (ValueTemp.flowType == "ndid") {
                            activity.showCompareFaceDialog(activity, true, compareFaceObject.checkKycLogId)
                        } else if (ValueTemp.flowType == "re_pi_softsim") {
                            ValueTemp.resultCode = "02"
                            ValueTemp.resultMessage = "REJECT"
                            VerifyKYC.status = 6
                            ServiceUtil.checkKycLog(activity.lifecycleScope, activity, activity.binding.progressBackground, compareFaceObject.checkKycLogId)
                        } else {
                            val manageDynamicConfig = ManageDynamicConfig()
                            // The !! on resultLauncher throws if the activity has no launcher set
                            // when this path is reached.
                            manageDynamicConfig.handleFlowPosition(
                                activity.lifecycleScope,
                                activity,
                                activity.selfieFaceKey,
                                activity.resultLauncher!!,
                                "",
                                "",
                                "",
                                activity.binding.progressBackground,
                                compareFaceObject.checkKycLogId,
                                compareFaceObject.profileId,
                            )
                        }
                    }
                } else if (resultCode == "500") {
                    // This handles "500" without a usable profileId. While attempts remain, a
                    // resultMessage of "ZIP_FILE_FAIL" picks the dialog call with true, and any
                    // other message picks false.
                    if (activity.captureMode > 0) {
                        val callErrorCallback = compareFaceObject.resultMessage == "ZIP_FILE_FAIL"
                        if (callErrorCallback) {
                            activity.showCompareFaceDialog(activity, true, compareFaceObject.checkKycLogId)
                        } else {
                            activity.showCompareFaceDialog(activity, false, compareFaceObject.checkKycLogId)
                        }
                    } else {
                        // Once attempts are used up, the code and message come from
                        // setResultByCode and status 6 is set for every flowType. After that,
                        // "ndid" shows the dialog and all other flows go to checkKycLog.
                        setResultByCode(compareFaceObject.messageCode)
                        ValueTemp.resultCode = KycResultObject.resultCode
                        ValueTemp.resultMessage = KycResultObject.resultMessage

                        VerifyKYC.status = 6
                        if (ValueTemp.flowType == "ndid") {
                            activity.showCompareFaceDialog(activity, true, compareFaceObject.checkKycLogId)
                        } else {
                            ServiceUtil.checkKycLog(
                                activity.lifecycleScope,
                                activity,
                                activity.binding.progressBackground,
                                compareFaceObject.checkKycLogId,
                            )
                        }
                    }
                } else {
                    // Codes other than "200" and "500" get a retry dialog while attempts remain.
                    // Otherwise they end as "99" and "UNKNOWN_CASE"; status 6 is set only on the
                    // "ndid" path.
                    if (activity.captureMode > 0) {
                        activity.showCompareFaceDialog(activity, false, compareFaceObject.checkKycLogId)
                    } else {
                        ValueTemp.resultCode = "99"
                        ValueTemp.resultMessage = "UNKNOWN_CASE"

                        if (ValueTemp.flowType == "ndid") {
                            VerifyKYC.status = 6
                            activity.showCompareFaceDialog(activity, true, compareFaceObject.checkKycLogId)
                        } else {
                            ServiceUtil.checkKycLog(
                                activity.lifecycleScope,
                                activity,
                                activity.binding.progressBackground,
                                compareFaceObject.checkKycLogId,
                            )
                        }
                    }
                }
            }
        }
    }
}
