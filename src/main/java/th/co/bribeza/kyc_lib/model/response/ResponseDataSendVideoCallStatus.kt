/*
 * Gson fills the "redirectUrl" and "redirectURL" spellings into two separate fields.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDataSendVideoCallStatus(
 @SerializedName("redirectUrl") val redirectUrl: String,
 @SerializedName("redirectURL") val redirectURL: String,
)
