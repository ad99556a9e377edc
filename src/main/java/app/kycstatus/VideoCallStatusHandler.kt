/*
 * Parses a video-call status HTTP response body into a ResponseSendVideoCallStatus and passes it,
 * with the caller's case number, to the ServiceCallback. handlerType chooses the branch, and both
 * branches parse the same way and report every body Gson can read, whatever its result code.
 */
package app.kycstatus

import com.google.gson.Gson
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * handlerType 0 selects the branch that inspects resultCode, and any other value only parses and
 * forwards.
 */
class VideoCallStatusHandler(@JvmField val callback: ServiceCallback, @JvmField val handlerType: Int) : HttpResponseHandler {

    override fun onHttpResponse(caseNumber: Int, responseBody: String) {
        when (handlerType) {
            0 -> {
                var responseData = Gson().fromJson(responseBody, ResponseSendVideoCallStatus::class.java)
                // Gson returns null for an empty body, so a default-constructed response replaces
                // it and onResult never receives null.
                if (responseData == null) {
                    responseData = ResponseSendVideoCallStatus()
                }
                val resultCode = responseData.resultCode

                if (resultCode == "200") {
                    val redirectURL = responseData.data?.redirectUrl

                    val sb = StringBuilder()
                    sb.append(redirectURL)
                        .append("?resultCode=")
                        .append(ValueTemp.appVersion)
                        .append("?resultMessage=")
                        .append(ValueTemp.requestNo)
                        .append("?transactionId=")
                        .append(ValueTemp.idNumber)

                    VerifyKYC.status
                } else {
                    VerifyKYC.status
                }
                // This runs on both the 200 and non-200 paths, so the callback also sees failures
                // and must check resultCode itself.
                callback.onResult(responseData, caseNumber)
            }

            else -> {
                var responseData = Gson().fromJson(responseBody, ResponseSendVideoCallStatus::class.java)
                if (responseData == null) {
                    responseData = ResponseSendVideoCallStatus()
                }
                callback.onResult(responseData, caseNumber)
            }
        }
    }
}
