/*
 * Top-level Gson envelope: resultData carries the nested profile, transaction and OCR data, while
 * five string fields carry outcome codes and messages.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking tools from removing or renaming fields that Gson reads by reflection.
 */
@Keep
data class ResponseKycVerifyCard(
    @SerializedName("resultData") var resultData: ResponseDataKycVerifyCard? = null,
    @SerializedName("resultCode") var resultCode: String? = "",
    @SerializedName("resultMessage") var resultMessage: String? = "",
    @SerializedName("errorMessage") var errorMessage: String? = "",
    @SerializedName("reasonMessage") var reasonMessage: String? = "",
    @SerializedName("reason") var reason: String? = ""
)
