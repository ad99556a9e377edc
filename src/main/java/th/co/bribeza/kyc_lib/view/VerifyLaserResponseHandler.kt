/*
 * Handles the two server replies of the laser-ID check screen, chosen by mode. Mode 0 handles the
 * DOPA card-status reply. It hides the loading overlay, counts the attempt and copies the server's
 * reason into the shared ValueTemp result. On success it either requests the final KYC result or
 * hands off to the dynamic flow at position 0. On failure it maps the DOPA code to a result, then
 * shows a retry dialog or finishes the activity. Mode 1 handles the final-result reply, which mode
 * 0 requests with a new handler in mode 1. It stores the outcome in ValueTemp and passes the log
 * id to ServiceUtil.checkKycLog.
 */
package th.co.bribeza.kyc_lib.view

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import org.json.JSONException
import org.json.JSONObject
import th.co.bribeza.kyc_lib.KycResultObject
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.model.CompareFaceObject
import th.co.bribeza.kyc_lib.model.response.ResponseDopaCardStatus
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.setResultByMessage
import th.co.bribeza.kyc_lib.utils.AlertDialogUtil
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.utils.gson
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig

class VerifyLaserResponseHandler(val activity: VerifyInputLaserActivity, val mode: Int): HttpResponseHandler {
  override fun onHttpResponse(code: Int, response: String?) {
    when (this.mode) {
      0 -> {
        activity.setFullscreenLoadingVisible(false)
        // Incremented on every reply, success or failure; the retry check below compares it with
        // ValueTemp.dopaRetryLimit.
        activity.attemptCount++
        val jsonObject = try {
          // A body that is not valid JSON yields null here instead of throwing.
          JSONObject(response!!)
        } catch (e: JSONException) {
          null
        }
        val resultDataPO =
          if (jsonObject != null && jsonObject.has("resultData")) jsonObject.getJSONObject("resultData") else null
        // Gson returns null for an empty body and throws on malformed JSON; both fall back to a
        // fresh ResponseDopaCardStatus, so the code below never sees null.
        val responseFisDopaResult: ResponseDopaCardStatus = try {
          gson.fromJson(
            response,
            ResponseDopaCardStatus::class.java
          ) ?: ResponseDopaCardStatus()
        } catch (e: Exception) {
          ResponseDopaCardStatus()
        }
        // set result status from response
        if (responseFisDopaResult.reason != null) {
          // ValueTemp then receives whatever code and message KycResultObject holds after
          // setResultByMessage runs.
          setResultByMessage(responseFisDopaResult.reason!!)
          ValueTemp.resultCode = KycResultObject.resultCode
          ValueTemp.resultMessage = KycResultObject.resultMessage
        }

        // Only the string "200" counts as success; any other value, including a missing one, goes
        // to the failure branch.
        if (responseFisDopaResult.resultCode == "200") {
          // Chooses between asking the server for the final KYC result here and handing off to the
          // configured flow.
          if (ValueTemp.isResultKycRequired) {
            activity.runOnUiThread(VerifyInputLaserRunnable(activity, 0))

            // Header values come from the shared ValueTemp state, except platform, which is fixed
            // to android.
            val header: MutableMap<String, String> = HashMap()
            header["Authorization"] = ValueTemp.authorization
            header["channel"] = ValueTemp.channel
            header["language"] = ValueTemp.language
            header["platform"] = "android"
            header["version"] = ValueTemp.version
            header["usecase"] = ValueTemp.useCase
            header["usecasestep"] = ValueTemp.useCaseStep

            val AsyncHttpClient = AsyncHttpClient()
            AsyncHttpClient.headers = header
            HttpService()
            // Both card photos are sent empty; this call only requests the final KYC result,
            // handled by mode 1.
            // This version's client sends these fields as a JSON body.
            val resultKycBody = JSONObject()
            // Both card photos are sent empty, and transCode is sent twice, as transCode and as
            // tdCode.
            resultKycBody.put("photoFrontCard", "")
            resultKycBody.put("photoBackCard", "")
            resultKycBody.put("transCode", "${ValueTemp.transCode}")
            resultKycBody.put("isMainRequest", "Y")
            resultKycBody.put("cropXML", ValueTemp.cropXml)
            resultKycBody.put("cropTDCard", ValueTemp.cropTdCard)
            resultKycBody.put("cropNameCard", ValueTemp.cropNameCard)
            resultKycBody.put("kycid", ValueTemp.kycId)
            resultKycBody.put("colDopaCode", "")
            resultKycBody.put("servicePoint", ValueTemp.servicePoint)
            resultKycBody.put("tdCode", "${ValueTemp.transCode}")
            resultKycBody.put("stepResult", "")
            resultKycBody.put("retry", false)
            // The reply is handled by the else branch below, through the new handler in mode 1.
            AsyncHttpClient.httpResponsePost(
              activity.lifecycleScope,
              "${ValueTemp.baseUrl}/api/v2/kyc/verify/result-kyc",
              resultKycBody,
              VerifyLaserResponseHandler(activity, 1)
            )
          } else {
            val manageDynamicConfig = ManageDynamicConfig()
            manageDynamicConfig.handleFlowPosition(
              scope = activity.lifecycleScope,
              activity = activity,
              position = 0,
              launcher = activity.resultLauncher
            )
          }
        } else {
          // set result status from response
          setResultByMessage(responseFisDopaResult.reason ?: "")
          ValueTemp.resultCode = KycResultObject.resultCode
          ValueTemp.resultMessage = KycResultObject.resultMessage

          // Safe calls make this null when resultData, doaResult or data is missing, and null
          // falls to the non-retryable branch.
          val resultCodeLaserDopa = responseFisDopaResult.resultData?.doaResult?.data?.code

          // Only codes 4 and 6 allow a retry: 4 sets 16 LASERID_FAIL and 6 sets 18
          // DOPA_SERVER_ERROR, overriding what setResultByMessage set above.
          if (resultCodeLaserDopa == "4" || resultCodeLaserDopa == "6") {
            val isLaserCheckFail = resultCodeLaserDopa == "4"

            ValueTemp.resultCode = if (isLaserCheckFail) "16" else "18"
            ValueTemp.resultMessage  = if (isLaserCheckFail) "LASERID_FAIL" else "DOPA_SERVER_ERROR"
            // If the dopa language block is null, string interpolation turns these texts into
            // "null".
            val faileddDopaTitle = if (isLaserCheckFail) "${KYCLanguageDynamic.subtitlesLanguage.dopa?.dopa_result_fail_title_code_4}" else "${KYCLanguageDynamic.subtitlesLanguage.dopa?.dopa_result_fail_title_code_6}"
            val faileddDopaMessage = if (isLaserCheckFail) "${KYCLanguageDynamic.subtitlesLanguage.dopa?.dopa_result_description_title_code_4}" else "${KYCLanguageDynamic.subtitlesLanguage.dopa?.dopa_result_description_title_code_6}"
            val tryAgainTitle =  "${KYCLanguageDynamic.subtitlesLanguage.dopa?.dopa_try_again_title}"

            // The dialog appears only while the incremented count is below the limit: with a limit
            // of 3, replies 1 and 2 show it and reply 3 finishes.
            if (activity.attemptCount < ValueTemp.dopaRetryLimit) {
              AlertDialogUtil.showFailDialog(
                    activity = activity,
                    title = faileddDopaTitle,
                    detail = faileddDopaMessage,
                    okText = tryAgainTitle,
                    callback = DopaFailDialogAction(activity)
                )
            } else {
              // The activity finishes with RESULT_OK even on failure; the failure is carried by
              // ValueTemp's code and message.
              activity.setResult(Activity.RESULT_OK, activity.intent)
              activity.finish()
            }
          } else {
            // resultMessage here is the value setResultByMessage produced. LASERID_NOT_MATCH maps
            // to 17 and DOPA_FAIL to 06; every other message becomes 99 UNKNOWN_CASE.
            if (ValueTemp.resultMessage == "LASERID_NOT_MATCH") {
              ValueTemp.resultCode = "17"
              ValueTemp.resultMessage = "LASERID_NOT_MATCH"
            } else if (ValueTemp.resultMessage == "DOPA_FAIL") {
              ValueTemp.resultCode = "06"
              ValueTemp.resultMessage = "DOPA_FAIL"
            } else {
              ValueTemp.resultCode = "99"
              ValueTemp.resultMessage = "UNKNOWN_CASE"
            }
            // Non-retryable failures finish at once, whatever attemptCount is.
            activity.setResult(Activity.RESULT_OK, activity.intent)
            activity.finish()
          }
        }
      }
      else -> {
        // If the body does not parse, this default object stays in use, and its own resultCode
        // decides the branch below.
        val responseFace = CompareFaceObject()
        var jsonObject: JSONObject? = null
        try {
          jsonObject = JSONObject(response!!)
        } catch (e: JSONException) {
        }

        if (jsonObject != null) {
          responseFace.setParam(jsonObject)
          ValueTemp.resultCode = responseFace.resultCode
          ValueTemp.resultMessage = responseFace.resultMessage
        }

        // On success, the server's code and message are replaced by 01 APPROVE, and VerifyKYC is
        // marked running with status 7.
        if (responseFace.resultCode == "200") {
          activity.setResult(Activity.RESULT_OK, activity.intent)
          VerifyKYC.isRunning = true
          ValueTemp.resultCode = "01"
          ValueTemp.resultMessage = "APPROVE"
          VerifyKYC.status = 7
          // Both branches call checkKycLog with the same arguments; they differ only in the
          // ValueTemp and VerifyKYC state set first.
          ServiceUtil.checkKycLog(
            lifeCycleScope = activity.lifecycleScope,
            activity = activity,
            showBlackBox = activity.fullscreenLoading,
            checkKycLogId = responseFace.checkKycLogId
          )
        } else {
          // These repeat the copy made after parsing; if the body did not parse, they write
          // CompareFaceObject's default values.
          ValueTemp.resultCode = responseFace.resultCode
          ValueTemp.resultMessage = responseFace.resultMessage
          ServiceUtil.checkKycLog(
            lifeCycleScope = activity.lifecycleScope,
            activity = activity,
            showBlackBox = activity.fullscreenLoading,
            checkKycLogId = responseFace.checkKycLogId
          )
        }
      }
    }
  }
}
