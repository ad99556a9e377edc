/*
 * Serves as a shared callback for card scanning, liveness and service calls, dispatching on the
 * Kotlin interface method called and, for HTTP responses, on type. subscribe runs an OpenCV edge
 * and contour pass over one camera frame and emits the corners of a card-shaped contour. onResult
 * moves a KYC result to the UI thread of the preparing activity. onHttpResponse parses a JSON body
 * with Gson or org.json and either reports a video-call status to a ServiceCallback, finishes an
 * activity after a profile call, or stores a similarity score in ValueTemp and hands it to a
 * callback.
 */
package app.tasks

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import kyc.KycResultRunnable
import org.json.JSONObject
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import th.co.bribeza.kyc_lib.callback.KYCCallback
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.detect_square.processor.Corners
import th.co.bribeza.kyc_lib.detect_square.processor.findCorners
import th.co.bribeza.kyc_lib.detect_square.scan.ScanPresenter
import th.co.bribeza.kyc_lib.model.ReturnDefaultObject
import th.co.bribeza.kyc_lib.model.response.ResponseDataSendVideoCallStatus
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.model.response.kycVerifyCard.ResponseDataTencentGetToken
import th.co.bribeza.kyc_lib.model.response.kycVerifyCard.ResponseTencentGetResultToken
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.tencent.PrepareSelfieTencentLivenessActivity
import th.com.braravia.android.gomomobile.module.marketplace.PrepareKycActivity

/**
 * Several callback interfaces share this class. Each override casts target and payload to the
 * types its caller supplied, so a mismatched pair fails with ClassCastException when called. type
 * only selects branches in onHttpResponse.
 */
class KycTaskHandler(
    val type: Int,
    val target: Any?,
    val payload: Any?
) : HttpResponseHandler,
    ObservableOnSubscribe<Any>,
    KYCCallback {

    /**
     * Builds type 4 with the callback as target and the token as payload, which is exactly what
     * the type 4 branch of onHttpResponse casts back.
     */
    constructor(token: String, callback: ServiceCallback) : this(4, callback, token)

    /**
     * Emits exactly one Corners value per subscription, built from the chosen contour or from an
     * empty contour when none qualifies.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val presenter = target as ScanPresenter
        val frame = payload as Mat
        // busy is cleared as soon as the work starts, not after the result is emitted.
        presenter.busy = false
        LogDebug.log("autocapture", "Observable Corners busy = " + presenter.busy)
        val kernel = Imgproc.getStructuringElement(0, Size(9.0, 9.0))
        val size = Size(frame.size().width, frame.size().height)
        // The working Mats share the frame's size; the frame itself is only read and is not
        // released here.
        val gray = Mat(size, CvType.CV_8UC4)
        val edges = Mat(size, CvType.CV_8UC1)
        val dilated = Mat(size, CvType.CV_8SC1)
        // The frame is converted, blurred with a 5x5 kernel, thresholded at 20, cleaned with two
        // morphology passes using the 9x9 element, dilated with the 5x5 element, then Canny edges
        // (75/200) are dilated again before contour search.
        Imgproc.cvtColor(frame, gray, 11)
        Imgproc.GaussianBlur(gray, gray, Size(5.0, 5.0), 0.0)
        Imgproc.threshold(gray, gray, 20.0, 255.0, 16)
        val ellipseKernel = Imgproc.getStructuringElement(2, Size(5.0, 5.0))
        Imgproc.morphologyEx(gray, gray, 3, kernel)
        Imgproc.morphologyEx(gray, gray, 2, kernel)
        Imgproc.dilate(gray, gray, ellipseKernel)
        Imgproc.Canny(gray, edges, 75.0, 200.0)
        Imgproc.dilate(edges, dilated, kernel)
        val contours = ArrayList<MatOfPoint>()
        val hierarchy = Mat()
        Imgproc.findContours(dilated, contours, hierarchy, 1, 2)
        // Largest contours first
        contours.sortByDescending { Imgproc.contourArea(it) }
        // Intermediate Mats are released once contours are extracted; contours stay alive because
        // findCorners still reads them.
        hierarchy.release()
        gray.release()
        edges.release()
        kernel.release()
        dilated.release()
        val frameSize = frame.size()
        var best = MatOfPoint()
        LogDebug.log("autocapture", "contours size " + contours.size)
        // With 600 or more contours the frame is skipped and best stays empty.
        if (contours.size < 600) {
            for (contour in contours) {
                val corners: Corners = findCorners(contour, frameSize)
                // A missing corner becomes Point(), i.e. (0,0), which makes the side lengths fail
                // the size test.
                val topLeft = corners.corners[0] ?: Point()
                val topRight = corners.corners[1] ?: Point()
                val bottomRight = corners.corners[2] ?: Point()
                val bottomLeft = corners.corners[3] ?: Point()
                val topLeftX = topLeft.x.toFloat()
                val topLeftY = topLeft.y.toFloat()
                val topRightX = topRight.x.toFloat()
                val topRightY = topRight.y.toFloat()
                val bottomRightX = bottomRight.x.toFloat()
                val bottomRightY = bottomRight.y.toFloat()
                val bottomLeftX = bottomLeft.x.toFloat()
                val bottomLeftY = bottomLeft.y.toFloat()
                val rightHeight = bottomRightY - topRightY
                val leftHeight = bottomLeftY - topLeftY
                val topWidth = topRightX - topLeftX
                val bottomWidth = bottomRightX - bottomLeftX
                // Every side must exceed 420 px in frame coordinates.
                val largeEnough =
                    rightHeight > 420.0f && topWidth > 420.0f && leftHeight > 420.0f && bottomWidth > 420.0f
                // Ratio stays 0 when the right side is not positive, which then fails the aspect
                // range.
                var ratio = 0.0f
                if (rightHeight > 0.0f) {
                    ratio = rightHeight / topWidth
                }
                val aspect = ratio.toDouble()
                // Keeps the last contour with card-like size and aspect ratio
                if (largeEnough && 0.4 < aspect && aspect < 0.7) {
                    val minSide = 0f
                    if (minSide <= rightHeight && minSide <= leftHeight && minSide <= topWidth && minSide <= bottomWidth) {
                        best = contour
                    }
                }
            }
        }
        emitter.onNext(findCorners(best, frame.size()))
    }

    /**
     * runOnUiThread runs the result at once when already on the UI thread and posts it otherwise;
     * payload travels with it as an extra string, together with a constant 1.
     */
    override fun onResult(message: String?, success: Boolean?) {
        val activity = target as PrepareKycActivity
        val str = payload as String?
        activity.runOnUiThread(KycResultRunnable(success, activity, message, str, 1))
    }

    override fun onHttpResponse(i: Int, str: String?) {
        when (type) {
            4 -> {
                // For this branch payload is the token given to the secondary constructor.
                val str_m = payload as String?
                val serviceCallback = target as ServiceCallback
                // A null body becomes the text "null", which Gson parses to null, so the fallback
                // default response is used.
                var fromJson: ResponseSendVideoCallStatus? =
                    Gson().fromJson(str.toString(), ResponseSendVideoCallStatus::class.java)
                if (fromJson == null) {
                    fromJson = ResponseSendVideoCallStatus()
                }
                if (fromJson.resultCode == "200") {
                    val d: ResponseDataSendVideoCallStatus? = fromJson.data
                    val url = if (d != null) d.redirectUrl else null
                    // The redirect URL is assembled but not used further.
                    val redirect = url + "?resultCode=" + str_m + "?resultMessage=" + str_m + "?transactionId=" + ValueTemp.transactionId
                }
                // The callback receives the parsed or default response and the HTTP code whatever
                // resultCode holds.
                serviceCallback.onResult(fromJson, i)
            }
            5 -> {
                // target may be null; the view is hidden only when present.
                val relativeLayout = target as ViewGroup?
                val activity = payload as Activity
                relativeLayout?.visibility = View.GONE
                val returnDefaultObject = ReturnDefaultObject()
                var JSON_data: JSONObject? = null
                // A malformed body is ignored, leaving returnDefaultObject unfilled so its
                // statusCode check decides.
                try {
                    JSON_data = JSONObject(str.toString())
                } catch (exception: Exception) {
                }
                if (JSON_data != null) returnDefaultObject.setParam_GetProfile(JSON_data)
                if (returnDefaultObject.statusCode == "200") {
                    val resultData = returnDefaultObject.resultData
                    var url: String? = null
                    if (resultData != null) {
                        try {
                            // getString throws when the key is missing; that case leaves url null.
                            url = resultData.getString("redirectUrl")
                        } catch (e: Exception) { }
                    }
                    if (url != null) {
                        // The redirect URL is assembled but not used further.
                        val redirect =
                            "$url?resultCode=${ValueTemp.resultCode}?resultMessage=${ValueTemp.resultMessage}?transactionId=${ValueTemp.transactionId}"
                    }
                    // The activity is finished on both outcomes, so only the redirect assembly
                    // depends on statusCode.
                    activity.finish()
                } else {
                    activity.finish()
                }
            }
            else -> {
                val prepareSelfieTencentLivenessActivity = target as PrepareSelfieTencentLivenessActivity
                val onSimilarity = payload as (Double?) -> Unit
                var sim: Double? = null
                var fromJson2: ResponseTencentGetResultToken? =
                    Gson().fromJson(str!!, ResponseTencentGetResultToken::class.java)
                if (fromJson2 == null) {
                    fromJson2 = ResponseTencentGetResultToken()
                }
                // On 200 the similarity is stored in ValueTemp, and is stored as null when data is
                // absent.
                if (fromJson2.statusCode == "200") {
                    val dataT: ResponseDataTencentGetToken? = fromJson2.data
                    if (dataT != null) {
                        sim = dataT.similarity
                    }
                    ValueTemp.similarity = sim
                } else {
                    // Any other status records a fixed failure code and message in ValueTemp
                    // before the activity's failure handling runs.
                    ValueTemp.resultCode = "99"
                    ValueTemp.resultMessage = "UNKNOWN_CASE"
                    prepareSelfieTencentLivenessActivity.onVerifyFailed()
                }
                // Both outcomes hide the loading view and invoke the callback, with null
                // similarity on failure.
                prepareSelfieTencentLivenessActivity.binding.loadingView.setVisibility(View.GONE)
                onSimilarity.invoke(sim)
            }
        }
    }
}
