/*
 * Handles HTTP replies for `ResultPageMYIDSA2SSDKActivity`. Mode 0 toggles the error, message and
 * waiting views by HTTP status. Any other mode hides the loading view and parses the body into a
 * `ReturnDefaultObject`. On status code "200" it builds a redirect query with the result code,
 * message and transaction id, then finishes the activity. Otherwise it shows the first non-empty
 * message in a dialog.
 */
package th.co.bribeza.kyc_lib.view

import android.view.View
import org.json.JSONException
import org.json.JSONObject
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.model.ReturnDefaultObject
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.utils.AlertDialogUtil
import th.co.bribeza.kyc_lib.utils.ValueTemp
import unnamed.HtmlTextBuilder

class ResultPageResponseHandler(
    val activity: ResultPageMYIDSA2SSDKActivity,
    val mode: Int
): HttpResponseHandler {
    override fun onHttpResponse(status: Int, response: String) {
        when (mode) {
            0 -> {
                // Any non-200 status shows the error layout and hides the message and waiting
                // views; a 200 status shows the message with FINISH_FAIL, which is null when the
                // subtitles are not loaded.
                if (status != 200) {
                    activity.binding.textMessage.setVisibility(View.GONE)
                    activity.binding.layoutError.setVisibility(View.VISIBLE)
                    activity.binding.layoutWaiting.setVisibility(
                        View.GONE
                    )
                } else {
                    activity.binding.textMessage.setVisibility(
                        View.VISIBLE
                    )
                    activity.binding.textMessage.setText(
                        KYCLanguageDynamic.subtitlesLanguage?.FINISH_FAIL
                    )
                }
            }
            else -> {
                activity.binding.layoutLoading.visibility = View.GONE
                val returnData = ReturnDefaultObject()
                var jsonObj: JSONObject? = null
                try {
                    // A body that is not valid JSON is ignored, so `returnData` is left
                    // unpopulated and the status code check below decides from its initial values.
                    jsonObj = JSONObject(response)
                } catch (e: JSONException) {
                }
                if (jsonObj != null) {
                    returnData.setParam_GetProfile(jsonObj)
                }
                if (returnData.statusCode == "200") {
                    val resultData: JSONObject? = returnData.resultData
                    var redirectUrl = ""
                    if (resultData != null) {
                        try {
                            // getString throws when the key is missing, which is caught and leaves
                            // `redirectUrl` as "".
                            redirectUrl = resultData.getString("redirectUrl")
                        } catch (e: Exception) {
                        }
                    }
                    // The redirect is skipped when the URL is empty or contains "null" anywhere,
                    // such as the "null" text that getString returns for a JSON null.
                    if (redirectUrl != "" && !redirectUrl.contains("null")) {
                        HtmlTextBuilder.builderOf(redirectUrl, "?resultCode=").append(ValueTemp.resultCode).append("&resultMessage=")
                            .append(ValueTemp.resultMessage).append("&transactionId=").append(ValueTemp.transactionId)
                    }
                    // The activity finishes on any "200" reply, with or without a redirect URL.
                    activity.finish()
                } else {
                    // The dialog text is chosen in this order: resultMessage, then message, then
                    // the default error text.
                    if (returnData.resultMessage != "") {
                        AlertDialogUtil.showInfoDialog(activity, returnData.resultMessage.toString() + "")
                    } else if (returnData.message != "") {
                        AlertDialogUtil.showInfoDialog(activity, returnData.message.toString() + "")
                    } else {
                        AlertDialogUtil.showInfoDialog(activity, KYCTextLanguage.defaultErrorMessage)
                    }
                }
            }
        }
    }
}
