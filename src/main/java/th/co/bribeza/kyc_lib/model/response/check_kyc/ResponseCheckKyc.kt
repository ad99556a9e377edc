/*
 * Holds the reply to a KYC check, decoded by Gson from the JSON keys named in each annotation: a
 * result code and message, a nested data payload and an optional error message.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponseCheckKyc(

    @SerializedName("resultCode")
    var resultCode: String? = "",

    @SerializedName("resultMessage")
    var resultMessage: String? = "",

    @SerializedName("data")
    var data: ResponseDataResultCheckKyc? = null,

    @SerializedName("errorMessage")
    var errorMessage: String? = null
)
