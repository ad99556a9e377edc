/*
 * Handles the server's reply for one of three requests on the card upload screen, chosen by mode.
 * Each branch parses the body as JSON, and a JSONException leaves the model object at its
 * defaults. Mode 0 closes the screen on status "200" and otherwise shows the best available
 * message. Mode 1 sets the card status flag from the OCR result code. Other modes settle the
 * face-comparison outcome: they write the code and message into ValueTemp and VerifyKYC, then go
 * on to the result screen, the phone-number screen, or a retry or error dialog.
 */
package th.co.bribeza.kyc_lib.view

import android.content.Intent
import android.view.View
import org.json.JSONException
import org.json.JSONObject
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.model.CardImgsOCR_Object
import th.co.bribeza.kyc_lib.model.CompareFaceObject
import th.co.bribeza.kyc_lib.model.IDcardObject
import th.co.bribeza.kyc_lib.model.ReturnDefaultObject
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.utils.AlertDialogUtil
import th.co.bribeza.kyc_lib.utils.ValueTemp

class UploadCardResponseHandler(val activity: UploadCardActivity, val mode: Int) : HttpResponseHandler {

    override fun onHttpResponse(code: Int, response: String?) {
        when (mode) {
            0 -> {
                // The progress overlay is hidden before parsing, so it goes away even when the
                // reply cannot be read.
                activity.binding.progressLayout.visibility = View.GONE

                // A malformed body makes JSONObject throw JSONException, which is caught here, so
                // resultObj keeps whatever values it starts with.
                val resultObj = ReturnDefaultObject()
                val json = try {
                    JSONObject(response)
                } catch (e: JSONException) {
                    null
                }
                if (json != null) {
                    resultObj.setParam_GetProfile(json)
                }
                // Only statusCode "200" counts as success; any other value shows a dialog and
                // keeps the screen open.
                if (resultObj.statusCode == "200") {
                    val resultData = resultObj.resultData
                    // If resultData is null or reading redirectUrl throws, the value falls back to
                    // an empty string.
                    var redirectUrl = resultData?.let {
                        try {
                            it.getString("redirectUrl")
                        } catch (e: Exception) {
                            ""
                        }
                    } ?: ""
                    // An empty value and the literal text "null" both count as no redirect; both
                    // branches end by finishing the activity.
                    if (redirectUrl.equals("") || redirectUrl.equals("null")) {
                        activity.finish()
                    } else {
                        redirectUrl += "?"
                        redirectUrl += "resultCode="
                        redirectUrl += "" + ValueTemp.resultCode
                        redirectUrl += "?"
                        redirectUrl += "resultMessage="
                        redirectUrl += "" + ValueTemp.resultMessage
                        redirectUrl += "?"
                        redirectUrl += "transactionId="
                        redirectUrl += "" + ValueTemp.transactionId
                        activity.finish()
                    }
                } else {
                    // Messages are tried in order: resultMessage, then message, then
                    // KYCTextLanguage.defaultErrorText, skipping any that equal the empty string.
                    if (!resultObj.resultMessage.equals("")) {
                        AlertDialogUtil.showInfoDialog(activity, "" + resultObj.resultMessage)
                    } else if (!resultObj.message.equals("")) {
                        AlertDialogUtil.showInfoDialog(activity, "" + resultObj.message)
                    } else {
                        AlertDialogUtil.showInfoDialog(activity, KYCTextLanguage.defaultErrorText)
                    }
                }
            }

            // Parses the OCR reply; cardImgs is filled only when the parsed card carries
            // cardImgsOCR.
            1 -> {
                // response!! throws NullPointerException on a null body, before any parsing.
                val body = response!!
                val idCard = IDcardObject()
                val cardImgs = CardImgsOCR_Object()
                val json = try {
                    JSONObject(body)
                } catch (e: JSONException) {
                    null
                }
                if (json != null) {
                    idCard.setParam(json)
                    if (idCard.cardImgsOCR != null) {
                        cardImgs.setParam(idCard.cardImgsOCR!!)
                    }
                }
                val json2 = try {
                    JSONObject(body)
                } catch (e: JSONException) {
                    null
                }
                if (json2 != null) {
                    cardImgs.id_number.replace(Regex("[ ]"), "")
                }
                // Result code "200" sets card status "N"; any other code sets "Y".
                if (idCard.resultCode == "200") {
                    activity.setCardStatus("N")
                } else {
                    activity.setCardStatus("Y")
                }
            }

            else -> {
                // isProcessing is cleared and the overlay hidden first, so both are reset whatever
                // the outcome; only the re_pi_softsim reject path shows the overlay again.
                activity.isProcessing = false
                activity.binding.progressLayout.visibility = View.GONE
                val body = response!!
                val result = CompareFaceObject()
                val json = try {
                    JSONObject(body)
                } catch (e: JSONException) {
                    null
                }
                // ValueTemp receives the server's code and message only when the body parses; the
                // approve and reject paths below then overwrite them with fixed values.
                if (json != null) {
                    result.setParam(json)
                    ValueTemp.resultCode = result.resultCode
                    ValueTemp.resultMessage = result.resultMessage
                }
                // Code "200" marks VerifyKYC as running with status 7 and records an APPROVE
                // result "01", then passes the log id to proceedToResult.
                if (result.resultCode == "200") {
                    VerifyKYC.isRunning = true
                    ValueTemp.resultCode = "01"
                    ValueTemp.resultMessage = "APPROVE"
                    VerifyKYC.status = 7
                    activity.proceedToResult(result.checkKycLogId)
                } else if (result.resultCode == "500" &&
                    result.profileId != "" &&
                    result.profileId != "null"
                ) {
                    // Code "500" with a real profileId (neither empty nor the text "null"). In the
                    // re_pi_softsim flow it is recorded as REJECT "02" with status 6 before going
                    // to the result. In other flows the user is sent to MobilePhoneNumberActivity.
                    if (ValueTemp.flowType == "re_pi_softsim") {
                        ValueTemp.resultCode = "02"
                        ValueTemp.resultMessage = "REJECT"
                        VerifyKYC.status = 6
                        activity.binding.progressLayout.visibility = View.VISIBLE
                        activity.proceedToResult(result.checkKycLogId)
                    } else {
                        // Both ids are prefixed with "", so a null id is passed on as the text
                        // "null".
                        val profileId = result.profileId
                        val checkKycLogId = result.checkKycLogId
                        val intent = Intent(activity, MobilePhoneNumberActivity::class.java)
                        intent.putExtra("profileId", "" + profileId)
                        intent.putExtra("checkKycLogId", "" + checkKycLogId)
                        activity.startActivityForResult(intent, activity.requestCode)
                    }
                } else if (result.resultCode == "500") {
                    // Any other "500" is treated as a failure: a ZIP_FILE_FAIL message gets the
                    // retry dialog, and anything else gets the error dialog.
                    if (result.resultMessage.equals("ZIP_FILE_FAIL")) {
                        // When retryCount is above zero, the dialog is shown with submit disabled;
                        // at zero or below, submit stays enabled. The log id is passed as the
                        // error detail in both cases.
                        if (activity.retryCount > 0) {
                            activity.showRetryDialog(
                                activity,
                                isSubmitEnabled = false,
                                errorDetail = result.checkKycLogId
                            )
                        } else {
                            activity.showRetryDialog(
                                activity,
                                isSubmitEnabled = true,
                                errorDetail = result.checkKycLogId
                            )
                        }
                    } else {
                        if (activity.retryCount > 0) {
                            activity.showErrorDialog(
                                activity,
                                isSubmitEnabled = false,
                                errorDetail = result.checkKycLogId
                            )
                        } else {
                            activity.showErrorDialog(
                                activity,
                                isSubmitEnabled = true,
                                errorDetail = result.checkKycLogId
                            )
                        }
                    }
                } else {
                    // Codes other than "200" and "500" get the error dialog, with the same
                    // retryCount rule for enabling submit.
                    if (activity.retryCount > 0) {
                        activity.showErrorDialog(
                            activity,
                            isSubmitEnabled = false,
                            errorDetail = result.checkKycLogId
                        )
                    } else {
                        activity.showErrorDialog(
                            activity,
                            isSubmitEnabled = true,
                            errorDetail = result.checkKycLogId
                        )
                    }
                }
            }
        }
    }
}
