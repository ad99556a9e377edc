/*
 * Holds a card status reply mapped from JSON, with code, message and reason at the top level and
 * the detailed payload nested in ResponseResultData.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, which Gson reads by reflection.
 */
@Keep
data class ResponseDopaCardStatus(
    @SerializedName("resultCode")
    var resultCode: String? = "",
    @SerializedName("resultMessage")
    var resultMessage: String? = "",
    @SerializedName("reason")
    var reason: String? = "",
    @SerializedName("resultData")
    var resultData: ResponseResultData? = null
)
