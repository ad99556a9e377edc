/*
 * Routes network responses and activity results back into the KYC screen that started them. The
 * integer kind picks a branch, and each branch casts the stored activity to the one screen class
 * it expects, so a kind paired with the wrong activity fails with a ClassCastException. The HTTP
 * branches for the back card and DOPA screens hide the loading state, count an attempt and copy
 * any server reason into ValueTemp through setResultByMessage. They then either advance the flow
 * with ManageDynamicConfig or show a retry or final-failure dialog. Final failures go through
 * reportResultAndFinish, which sends the stored result before closing the screen.
 */
package th.co.bribeza.kyc_lib.view

import android.app.Activity.RESULT_OK
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import th.co.bribeza.kyc_lib.KycResultObject
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.callback.DialogClickCallback
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.model.ReturnDefaultObject
import th.co.bribeza.kyc_lib.model.response.ResponseDopaCardStatus
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.model.response.kycVerifyCard.ResponseKycVerifyCard
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.setResultByMessage
import th.co.bribeza.kyc_lib.utils.AlertDialogUtil
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig

/**
 * Handles HTTP responses and activity results for the KYC screens; [kind] selects the screen.
 */
class ActivityCallbackHandler(
    val activity: AppCompatActivity,
    val kind: Int
) : HttpResponseHandler, ActivityResultCallback<ActivityResult> {

    /**
     * Every kind other than 0, 1 and 4 lands in the else branch as a DOPA verification response,
     * including TERM_RESULT, which onActivityResult uses.
     */
    override fun onHttpResponse(httpCode: Int, response: String?) {
        when (kind) {
            VERIFY_IDCARD -> {
                // A null body is passed on as an empty string, and parsing is left to
                // CaptureIDCardActivity.
                CaptureIDCardActivity.handleVerifyResult(activity as CaptureIDCardActivity, response ?: "")
            }

            KYC_VERIFY_IDCARD -> {
                val act = activity as CaptureIDCardBackActivity
                // The button and loading view are restored before the response is parsed, and a null
                // response falls back to the default result.
                act.binding.confirmButton.isEnabled = true
                act.binding.loadingView.visibility = View.GONE
                // The count rises on every response, success or failure. For example, with
                // maxCardAttempts 3, the first two failures offer a retry and the third shows the
                // final alert.
                act.attemptCount++
                val result = Gson().fromJson(response ?: "", ResponseKycVerifyCard::class.java) ?: ResponseKycVerifyCard()
                // The server reason is mapped to a result code and message, and ValueTemp keeps
                // them for the later status report.
                if (result.reason != null) {
                    setResultByMessage(result.reason!!)
                    ValueTemp.resultCode = KycResultObject.resultCode
                    ValueTemp.resultMessage = KycResultObject.resultMessage
                }
                // Only the exact string "200" counts as success. The camera is released before the
                // flow moves to the next screen.
                if (result.resultCode == "200") {
                    act.scanPresenter?.releaseCamera()
                    ManageDynamicConfig().handleFlowPosition(
                        act.lifecycleScope, act, act.cardSide, act.registerResult
                    )
                } else {
                    // The retry dialog hands control to KycResponseCallback with code 1, and
                    // isResultShown is set on both failure paths.
                    if (act.attemptCount < ValueTemp.maxCardAttempts) {
                        act.isResultShown = true
                        AlertDialogUtil.showOkCancelDialog(act,
                            KYCTextLanguage.checkInfoMessage, "", "", false,
                            KycResponseCallback(act, 1))
                    } else {
                        act.isResultShown = true
                        var message: String? = null
                        val dopa = KYCLanguageDynamic.subtitlesLanguage.dopa
                        if (dopa != null)
                            message = dopa.capture_back_card_ocr_fail_alert
                        AlertDialogUtil.showInfoDialogWithCallback(act, StringBuilder().append(message).toString(),
                            reportResultAndFinish(act))
                    }
                }
            }

            // This branch does not count attempts, and the user stays on the page after an error
            // dialog.
            RESULT_PAGE_API -> {
                val act = activity as ResultPageActivity
                var responseJs: JSONObject? = null
                act.binding.loadingView.visibility = View.GONE
                val returnObject = ReturnDefaultObject()
                // A null or non-JSON body leaves responseJs null, so returnObject keeps its
                // defaults and the error path runs.
                try { responseJs = JSONObject(response ?: "") } catch (_: JSONException) {}
                if (responseJs != null) returnObject.setParam_GetProfile(responseJs)
                if (returnObject.statusCode == "200") {
                    var nextUrl = ""
                    // A missing resultData or redirectUrl leaves nextUrl empty instead of
                    // throwing.
                    try { nextUrl = returnObject.resultData!!.getString("redirectUrl") } catch (_: Exception) {}
                    if (nextUrl != "" && !nextUrl.contains("null")) {
                        nextUrl += "?resultCode=" + ValueTemp.resultCode
                        nextUrl += "?resultMessage=" + ValueTemp.resultMessage
                        nextUrl += "?transactionId=" + ValueTemp.transactionId
                    }
                    // On a 200 status the page finishes whether or not a redirect URL was found.
                    act.finish()
                } else {
                    // Error text is chosen in priority order: resultMessage, then message, then
                    // the default language text.
                    if (returnObject.resultMessage != "") {
                        AlertDialogUtil.showInfoDialog(act, ""+returnObject.resultMessage)
                    } else if (returnObject.message != "") {
                        AlertDialogUtil.showInfoDialog(act, ""+returnObject.message)
                    } else {
                        AlertDialogUtil.showInfoDialog(act, KYCTextLanguage.defaultErrorMessage)
                    }
                }
            }

            else -> {
                val act = activity as VerifyDopaActivity
                act.setFullscreenLoadingVisible(false)
                act.attemptIndex += 1
                // As in the result page branch, a null or non-JSON response leaves the default object,
                // so the failure branch runs.
                val responseJs = try { JSONObject(response ?: "") } catch (_: JSONException) { null }
                if (responseJs != null && responseJs.has("resultData")) {
                    responseJs.getJSONObject("resultData")
                }
                // Gson runs only when the body already parsed as a JSON object; otherwise the
                // default status object is used.
                val returnObject = (if (responseJs != null) Gson().fromJson(response, ResponseDopaCardStatus::class.java) else null) ?: ResponseDopaCardStatus()
                if (returnObject.reason != null) {
                    setResultByMessage(returnObject.reason!!)
                    ValueTemp.resultCode = KycResultObject.resultCode
                    ValueTemp.resultMessage = KycResultObject.resultMessage
                }
                if (returnObject.resultCode == "200") {
                    ManageDynamicConfig().handleFlowPosition(
                        act.lifecycleScope, act, act.verifyKey, act.resultLauncher
                    )
                } else {
                    // On failure the result is set again even when reason is null, in which case
                    // the empty string is mapped.
                    setResultByMessage(returnObject.reason ?: "")
                    ValueTemp.resultCode = KycResultObject.resultCode
                    ValueTemp.resultMessage = KycResultObject.resultMessage
                    // attemptIndex was raised above, so this response counts toward
                    // maxDopaAttempts.
                    if (act.attemptIndex < ValueTemp.maxDopaAttempts) {
                        AlertDialogUtil.showOkCancelDialog(act,
                            (KYCLanguageDynamic.subtitlesLanguage.dopa?.dopa_alert_incorrect_information).toString(),
                            "", "", false,
                            { _: Any -> })
                    } else {
                        AlertDialogUtil.showInfoDialogWithCallback(act,
                            (KYCLanguageDynamic.subtitlesLanguage.dopa?.dopa_alert_fail_to_verify_next_time).toString(),
                            reportResultAndFinish(act))
                    }
                }
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // On OK the terms screen passes RESULT_OK and its own intent back to its caller. Any
            // other result leaves it open.
            TERM_RESULT -> {
                val act = activity as KycTermAndConditionActivity
                if (result.resultCode == RESULT_OK) {
                    act.setResult(RESULT_OK, act.intent)
                    act.finish()
                }
            }

            else -> {
                val act = activity as PrepareCardActivity
                if (result.resultCode == RESULT_OK) {
                    // In the DEEP_LINK_THAID flow an OK result leaves the prepare screen open.
                    if (ValueTemp.flowType == "DEEP_LINK_THAID") {
                        return
                    }
                    val intentMain = act.intent
                    // The flag tells the caller that control came back through the prepare screen.
                    intentMain.putExtra("pressBackFormPrepare", true)
                    act.setResult(RESULT_OK, intentMain)
                    act.finish()
                }
            }
        }
    }

    /**
     * OK on a final-failure alert: the stored result is reported, then the screen ends with
     * RESULT_OK so the flow closes behind it.
     */
    private fun reportResultAndFinish(act: AppCompatActivity): DialogClickCallback =
        object : DialogClickCallback {
            override fun onClick() {
                // The stored ValueTemp code and message are sent with an empty JSON object as the
                // extra payload.
                ServiceUtil.sendVideoCallStatus(
                    act.lifecycleScope, ValueTemp.resultCode, ValueTemp.resultMessage, JSONObject(),
                    object : ServiceCallback {
                        // The screen closes with RESULT_OK whatever the report returns, including
                        // a null response or a failing code.
                        override fun onResult(dataResponse: ResponseSendVideoCallStatus?, resultCode: Int) {
                            act.setResult(RESULT_OK, act.intent)
                            act.finish()
                        }
                    }
                )
            }
        }

    companion object {
        /**
         * These values are matched against kind. Kind 3 has no name, and any unmatched value takes
         * the else branch of each when.
         */
        private const val VERIFY_IDCARD = 0
        private const val KYC_VERIFY_IDCARD = 1
        private const val TERM_RESULT = 2
        private const val RESULT_PAGE_API = 4
    }
}
