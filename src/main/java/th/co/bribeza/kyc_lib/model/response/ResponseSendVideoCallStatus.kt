/*
 * Maps a video call status reply, with a code and message at the top and the details nested under
 * the JSON key data.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseSendVideoCallStatus(
    @SerializedName("resultCode")
    var resultCode: String? = "",
    @SerializedName("resultMessage")
    var resultMessage: String? = "",
    @SerializedName("data")
    var data: ResponseDataSendVideoCallStatus? = null
)
