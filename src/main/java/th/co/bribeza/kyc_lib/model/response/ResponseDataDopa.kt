/*
 * Gson maps these fields, and since every parameter has a default, a missing key keeps the empty
 * string while a JSON null gives null.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDataDopa(
    @SerializedName("isError") val isError: String? ="",
    @SerializedName("errMessage") val errMessage: String? ="",
    @SerializedName("code")val code: String? ="",
    @SerializedName("resultDopaCode")val resultDopaCode: String? ="",
    @SerializedName("desc") val desc: String? =""
) {
}
