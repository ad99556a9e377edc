/*
 * Gson maps the status code and nests the "data" object as ResponseDataDopa.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDoaResult(
    @SerializedName("statusCode") val statusCode: String? ="",
    @SerializedName("data") var data: ResponseDataDopa? = null
) {
}
