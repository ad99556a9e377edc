/*
 * Gson fills this wrapper from an object whose only key is "result".
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDataOcrResult(
    @SerializedName("result") var result: ResponseDataIDCardResult? = null
)
