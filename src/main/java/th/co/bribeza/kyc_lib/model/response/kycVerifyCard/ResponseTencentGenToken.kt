/*
 * Gson model of a reply with statusCode, message and a ResponseDataTencentGenToken payload; every
 * property has a default, so fields absent from the JSON stay "" or null.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseTencentGenToken(

	@field:SerializedName("statusCode")
	var statusCode: String? = "",

	@field:SerializedName("message")
	var message: String? = "",

	@field:SerializedName("data")
	var data: ResponseDataTencentGenToken? = null


)
