/*
 * Gson response model holding a profile id, a transaction id and a nested OCR result, with
 * defaults used when keys are absent.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDataKycVerifyCard(
    @SerializedName("profileId") var profileId: String? = "",
    @SerializedName("transactionId") var transactionId: String? = "",
    @SerializedName("ocrResult") var ocrResult: ResponseDataOcrResult? = null
)
