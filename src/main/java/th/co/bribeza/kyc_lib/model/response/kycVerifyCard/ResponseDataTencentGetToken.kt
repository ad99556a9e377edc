/*
 * Maps the capitalised "Similarity" key onto a nullable Double that stays null when missing.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDataTencentGetToken(
    @SerializedName("Similarity") var similarity: Double? = null
)
