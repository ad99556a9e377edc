/*
 * Parses a face comparison response: four top-level strings, then isMatched, profileId,
 * checkKycLogId and messageCode from a nested resultData object. Every field is text that defaults
 * to empty, and a missing key leaves its field unchanged. The nested object is read under the key
 * resultData here, not data.
 */
package th.co.bribeza.kyc_lib.model

import org.json.JSONObject

class CompareFaceObject {
    var statusCode: String = ""
    var message: String = ""
    var resultCode: String = ""
    var resultMessage: String = ""
    var isMatched: String = ""
    var profileId: String = ""
    var checkKycLogId: String = ""
    var messageCode: String = ""

    /**
     * Returns the raw text of isMatched with no boolean conversion, so callers must compare
     * strings.
     */
    fun getIsMatched(): String = isMatched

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
        } catch (ex: Exception) {
        }

        try {
            resultMessage = jsonObject.getString("resultMessage")
        } catch (ex: Exception) {
        }

        // Becomes null when resultData is absent or not an object, and then all four nested fields
        // keep their defaults.
        val data = try {
            jsonObject.getJSONObject("resultData")
        } catch (ex: Exception) {
            null
        }
        if (data != null) {

            // Each nested key is read separately, so one missing key does not block the others.
            try {
                isMatched = data.getString("isMatched")
            } catch (ex: Exception) {
            }
            try {
                profileId = data.getString("profileId")
            } catch (ex: Exception) {
            }
            try {
                checkKycLogId = data.getString("checkKycLogId")
            } catch (ex: Exception) {
            }
            try {
                messageCode = data.getString("messageCode")
            } catch (ex: Exception) {
            }

        }

    }
}
