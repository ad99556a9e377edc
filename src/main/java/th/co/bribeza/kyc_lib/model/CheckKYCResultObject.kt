/*
 * Parses a KYC check response into top-level status strings and the nested data, kyc and info
 * objects. setParam reads the top-level strings first, then data, then kyc and info inside data,
 * then redirectURL and token from kyc; each later step depends on the earlier ones having set
 * their fields. setParam also copies a usable resultCode and resultMessage into the shared
 * ValueTemp, so other code can read the most recent meaningful values. setParam_GetProfile follows
 * the same path but skips message and never writes to ValueTemp. No field is cleared between
 * calls.
 */
package th.co.bribeza.kyc_lib.model

import org.json.JSONObject
import th.co.bribeza.kyc_lib.utils.ValueTemp

class CheckKYCResultObject {

    var statusCode: String = ""
    var resultCode: String = ""
    var resultMessage: String = ""

    var message: String = ""

    /**
     * Stays null when data is missing or is not an object, and then resultKyc and resultInfo are
     * never read.
     */
    var resultData: JSONObject? = null
    var resultKyc: JSONObject? = null
    var resultInfo: JSONObject? = null

    var redirectURL: String = ""
    var token: String = ""

    fun setParam(jsonObject: JSONObject) {

        try {
            statusCode = jsonObject.getString("statusCode")
        } catch (ex: Exception) {
        }
        try {
            message = jsonObject.getString("message")
        } catch (ex: Exception) {
        }
        try {
            resultCode = jsonObject.getString("resultCode")
            // Skips empty text and the text null in any letter case, so a response with resultCode
            // NULL leaves ValueTemp.resultCode at its earlier value. If getString throws,
            // ValueTemp is not touched either.
            if(resultCode!="" && !resultCode.equals("null", true)){
                ValueTemp.resultCode = resultCode
            }
        } catch (ex: Exception) {
        }
        try {
            resultMessage = jsonObject.getString("resultMessage")
            if(resultMessage!="" && !resultMessage.equals("null", true)){
                ValueTemp.resultMessage = resultMessage
            }
        } catch (ex: Exception) {
        }

        try {
            resultData = jsonObject.getJSONObject("data")
        } catch (ex: Exception) {
        }

        // The null check and the safe call both guard against a missing data object; a missing kyc
        // key is caught and leaves resultKyc unchanged.
        try {
            if (resultData != null) {
                resultKyc = resultData?.getJSONObject("kyc")
            }
        } catch (ex: Exception) {
        }

        try {
            if (resultData != null) {
                resultInfo = resultData?.getJSONObject("info")
            }
        } catch (ex: Exception) {
        }

        if (resultKyc != null) {
            try {
                // The empty-string prefix turns the result into String; if the key is missing,
                // getString throws and redirectURL keeps its old value.
                redirectURL = "" + resultKyc?.getString("redirectURL")
            } catch (ex: Exception) {
            }
            try {
                token = "" + resultKyc?.getString("token")
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Differs from setParam only by not reading message and not copying resultCode or
     * resultMessage into ValueTemp, so a profile response never changes those shared values.
     */
    fun setParam_GetProfile(jsonObject: JSONObject) {

        try {
            statusCode = jsonObject.getString("statusCode")
        } catch (ex: Exception) {
        }

        try {
            resultCode = jsonObject.getString("resultCode")
        } catch (ex: Exception) {
        }
        try {
            resultMessage = jsonObject.getString("resultMessage")
        } catch (ex: Exception) {
        }

        try {
            resultData = jsonObject.getJSONObject("data")
        } catch (ex: Exception) {
        }
        try {
            if (resultData != null) {
                resultKyc = resultData?.getJSONObject("kyc")
            }
        } catch (ex: Exception) {
        }
        try {
            if (resultData != null) {
                resultInfo = resultData?.getJSONObject("info")
            }
        } catch (ex: Exception) {
        }

        if (resultKyc != null) {
            try {
                redirectURL = "" + resultKyc?.getString("redirectURL")
            } catch (ex: Exception) {
            }
            try {
                token = "" + resultKyc?.getString("token")
            } catch (ex: Exception) {
            }
        }

    }
}
