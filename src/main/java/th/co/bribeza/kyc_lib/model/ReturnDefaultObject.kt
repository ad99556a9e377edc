/*
 * Turns a server JSON reply into mutable fields, reading each key in its own try so that a missing
 * or wrongly typed key leaves only that field at its current value. setParam reads the top-level
 * status and message keys, then the "data" object, its nested "kyc" and "info" objects, and from
 * "kyc" the redirect, token and liveness settings. It also copies non-empty resultCode,
 * errorMessage and resultMessage into the shared ValueTemp, where they stay until a later reply
 * supplies new ones. setParam_GetProfile is a narrower pass with no errorMessage, no liveness keys
 * and no ValueTemp writes.
 */
package th.co.bribeza.kyc_lib.model

import org.json.JSONObject
import th.co.bribeza.kyc_lib.utils.ValueTemp

class ReturnDefaultObject {
    var statusCode: String = ""
    var resultCode: String = ""
    var errorMessage: String = ""
    var resultMessage: String = ""
    var message: String = ""
    var resultData: JSONObject? = null
    var resultKyc: JSONObject? = null
    var resultInfo: JSONObject? = null

    var redirectURL: String = ""
    var token: String = ""

    // liveness
    var isRandomLiveness: Boolean = false
    var aisRandom: String = ""
    var isNewlvn: Boolean = false
    var lveSecret: String = ""

    /**
     * Nothing is cleared first, so calling this twice on one object keeps values from the first
     * reply wherever the second lacks a key.
     */
    fun setParam(jsonObject: JSONObject) {
        try {
            this.statusCode = jsonObject.getString("statusCode")
        } catch (e: Exception) {
        }

        try {
            this.resultCode = jsonObject.getString("resultCode")
            // A JSON null read through getString comes back as the text "null", so both checks are
            // needed. An empty string or "NULL" never replaces what ValueTemp already holds.
            if (!this.resultCode.isNullOrEmpty() && !this.resultCode.toString().lowercase().equals("null")) {
                ValueTemp.resultCode = this.resultCode
            }
        } catch (e: Exception) {
        }

        try {
            this.errorMessage = jsonObject.getString("errorMessage")
            if (!this.errorMessage.isNullOrEmpty() && !this.errorMessage.toString().lowercase().equals("null")) {
                ValueTemp.errorMessage = this.errorMessage
            }
        } catch (e: Exception) {
        }

        try {
            this.resultMessage = jsonObject.getString("resultMessage")
            if (!this.resultMessage.isNullOrEmpty() && !this.resultMessage.toString().lowercase().equals("null")) {
                ValueTemp.resultMessage = this.resultMessage
            }
        } catch (e: Exception) {
        }

        try {
            this.message = jsonObject.getString("message")
        } catch (e: Exception) {
        }

        try {
            this.resultData = jsonObject.getJSONObject("data")
        } catch (e: Exception) {
        }

        // The nested lookups run only when "data" parsed as an object. A string or missing "data"
        // leaves resultKyc and resultInfo null.
        if (resultData != null) {
            try {
                resultKyc = resultData?.getJSONObject("kyc")
            } catch (e: Exception) {
            }

            try {
                resultInfo = resultData?.getJSONObject("info")
            } catch (e: Exception) {
            }

            // With no "kyc" object, redirectURL and token stay empty and both liveness flags stay
            // false on a fresh object.
            if (resultKyc != null) {
                try {
                    this.redirectURL = resultKyc?.getString("redirectURL") ?: ""
                } catch (e: Exception) {
                }

                try {
                    this.token = resultKyc?.getString("token") ?: ""
                } catch (e: Exception) {
                }

                try {
                    this.isRandomLiveness = resultKyc?.getBoolean("isRandomLiveness") ?: false
                } catch (e: Exception) {
                }

                try {
                    this.aisRandom = resultKyc?.getString("aisRandom") ?: ""
                } catch (e: Exception) {
                }

                try {
                    this.isNewlvn = resultKyc?.getBoolean("isNewlvn") ?: false
                } catch (e: Exception) {
                }

                try {
                    this.lveSecret = resultKyc?.getString("lveSecret") ?: ""
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Reads the same keys as setParam up to token but never touches errorMessage, the liveness
     * fields or ValueTemp, so values shared from earlier replies are left intact.
     */
    fun setParam_GetProfile(jsonObject: JSONObject) {
        try {
            this.statusCode = jsonObject.getString("statusCode")
        } catch (e: Exception) {
        }

        try {
            this.resultCode = jsonObject.getString("resultCode")
        } catch (e: Exception) {
        }
        try {
            this.resultMessage = jsonObject.getString("resultMessage")
        } catch (e: Exception) {
        }

        try {
            this.message = jsonObject.getString("message")
        } catch (e: Exception) {
        }

        try {
            this.resultData = jsonObject.getJSONObject("data")
        } catch (e: Exception) {
        }

        try {
            if (resultData != null) {
                resultKyc = resultData?.getJSONObject("kyc")
            }
        } catch (e: Exception) {
        }

        try {
            if (resultData != null) {
                resultInfo = resultData?.getJSONObject("info")
            }
        } catch (e: Exception) {
        }

        if (resultKyc != null) {
            try {
                this.redirectURL = resultKyc?.getString("redirectURL") ?: ""
            } catch (e: Exception) {
            }

            try {
                this.token = resultKyc?.getString("token") ?: ""
            } catch (e: Exception) {
            }
        }
    }
}
