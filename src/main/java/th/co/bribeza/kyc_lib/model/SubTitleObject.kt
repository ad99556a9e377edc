/*
 * Holds display texts read from a JSON object by fixed uppercase keys. setParam tries each key
 * separately, so a missing or non-string key leaves that field unchanged, which is empty on a new
 * object.
 */
package th.co.bribeza.kyc_lib.model

import org.json.JSONObject

class SubTitleObject {
    var greeting: String = ""
    var step1: String = ""
    var step2: String = ""
    var step2Blink: String = ""
    var waiting: String = ""
    var finish_success: String = ""
    var finish_fail: String = ""

    /**
     * Keys are case-sensitive, so "STEP2_BLINK" fills step2Blink, while a lowercase "greeting"
     * would be ignored.
     */
    fun setParam(jsonObject: JSONObject) {
        try {
            this.greeting = jsonObject.getString("GREETING")
        } catch (e: Exception) {
        }

        try {
            this.step1 = jsonObject.getString("STEP1")
        } catch (e: Exception) {
        }
        try {
            this.step2 = jsonObject.getString("STEP2")
        } catch (e: Exception) {
        }
        try {
            this.step2Blink = jsonObject.getString("STEP2_BLINK")
        } catch (e: Exception) {
        }
        try {
            this.waiting = jsonObject.getString("WAITING")
        } catch (e: Exception) {
        }

        try {
            this.finish_success = jsonObject.getString("FINISH_SUCCESS")
        } catch (e: Exception) {
        }

        try {
            this.finish_fail = jsonObject.getString("FINISH_FAIL")
        } catch (e: Exception) {
        }

    }
}
