/*
 * Fills its properties from one JSON response object through setParam. Each key is read in its own
 * try block, so a key that is missing or of the wrong type leaves that property at its default and
 * does not stop the keys after it. Usable resultCode and resultMessage values are also copied into
 * the shared ValueTemp. The "data" object is read twice: once as data to get the classification
 * and OCR fields, and once as resultData to reach its nested "kyc" object with redirectURL and
 * token.
 */
package th.co.bribeza.kyc_lib.model

import org.json.JSONException
import org.json.JSONObject
import th.co.bribeza.kyc_lib.utils.ValueTemp

class IDcardObject {
    var resultCode = ""
    var resultMessage = ""
    var statusCode = ""
    var message = ""
    var reason = ""
    var classifyImage = ""
    var ocr = ""
    var isExceedLimit = ""
    var isOverCount = false
    var cardImgsOCR: JSONObject? = null
    var data: JSONObject? = null
    var resultData: JSONObject? = null
    var resultKyc: JSONObject? = null
    var redirectURL = ""
    var token = ""

    /**
     * Properties are never reset first. Calling setParam again with an object that lacks a key
     * keeps the value left by the earlier call.
     */
    fun setParam(jsonObject: JSONObject){
        try {
            resultCode = jsonObject.getString("resultCode")
            // Only non-empty values that do not contain the text "null" reach ValueTemp. A code
            // such as "null" or "nullCode" is kept locally but not shared.
            if(resultCode != "" && !resultCode.contains("null")){
                ValueTemp.resultCode = resultCode
            }
        } catch (e: java.lang.Exception) {
        }
        try {
            resultMessage = jsonObject.getString("resultMessage")
            if(resultMessage != "" && !resultMessage.contains("null")){
                ValueTemp.resultMessage = resultMessage
            }
        } catch (e: java.lang.Exception) {
        }
        try {
            statusCode = jsonObject.getString("statusCode")
        } catch (e: JSONException) {
        }
        try {
            message = jsonObject.getString("message")
        } catch (e: JSONException) {
        }
        try {
            reason = jsonObject.getString("reason")
        } catch (e: JSONException) {
        }
        try {
            // If "data" is absent or is not an object, data stays null and the whole block below
            // is skipped.
            data = jsonObject.getJSONObject("data")
        } catch (e: JSONException) {
        }
        if (data != null) {
            try {
                classifyImage = "" + data!!.getString("classifyImage")
            } catch (e: JSONException) {
            }
            try {
                ocr = "" + data!!.getString("ocr")
            } catch (e: JSONException) {
            }
            try {
                isExceedLimit = "" + data!!.getString("isExceedLimit")
            } catch (e: JSONException) {
            }
            try {
                // When data carries its own "message", it replaces the top-level message read
                // above.
                message = "" + data!!.getString("message")
            } catch (e: JSONException) {
            }
            try {
                cardImgsOCR = data!!.getJSONObject("cardImgsOCR")
            } catch (e: JSONException) {
            }
        }
        try {
            // This reads the same "data" key again, into a separate property used only to reach
            // the "kyc" object.
            resultData = jsonObject.getJSONObject("data")
        } catch (e: java.lang.Exception) {
        }
        try {
            if (resultData != null) {
                resultKyc = resultData!!.getJSONObject("kyc")
            }
        } catch (e: java.lang.Exception) {
        }
        // redirectURL and token are filled only when data.kyc exists. Otherwise they keep their
        // earlier values.
        if (resultKyc != null) {
            try {
                redirectURL = "" + resultKyc!!.getString("redirectURL")
            } catch (e: java.lang.Exception) {
            }
            try {
                token = "" + resultKyc!!.getString("token")
            } catch (e: java.lang.Exception) {
            }
        }
    }
}
