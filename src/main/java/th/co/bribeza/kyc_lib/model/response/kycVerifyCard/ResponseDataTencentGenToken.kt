/*
 * Property names match the capitalised JSON keys, and sdkToken2 nests the cipher, hmac and iv
 * triple.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDataTencentGenToken(
    @SerializedName("SdkToken") var SdkToken: String? = "",
    @SerializedName("RequestId") var RequestId: String? = "",
    @SerializedName("sdkToken2") var sdkToken2: ResponseDataSdkToken2? = null
)
