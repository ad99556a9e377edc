/*
 * Holds the nested result payload: a ResponseDoaResult object plus profile and transaction
 * identifiers, each filled from its SerializedName key.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseResultData(
    @SerializedName("doaResult")
    var doaResult: ResponseDoaResult? = null,
    @SerializedName("profileId")
    var profileId: String? = "",
    @SerializedName("transactionId")
    var transactionId: String? = ""
)
