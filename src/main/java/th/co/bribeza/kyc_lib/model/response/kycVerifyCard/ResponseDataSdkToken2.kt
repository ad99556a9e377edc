/*
 * Holds three string parts (cipher, hmac and iv), each empty by default when its key is absent.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDataSdkToken2(
    @SerializedName("cipher") var cipher: String? = "",
    @SerializedName("hmac") var hmac: String? = "",
    @SerializedName("iv") var iv: String? = ""
)
