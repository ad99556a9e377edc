/*
 * Split Thai address fields that Gson parses from a verify-card response.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor. Keys missing from the
 * JSON therefore stay empty strings, but an explicit JSON null still sets the field to null.
 */
@Keep
data class ResponseDataExtendAddressTh(

    @SerializedName("address")
    var address: String? = "",

    @SerializedName("address1")
    var address1: String? = "",

    @SerializedName("road")
    var road: String? = "",

    @SerializedName("subDistrict")
    var subDistrict: String? = "",

    @SerializedName("district")
    var district: String? = "",

    @SerializedName("province")
    var province: String? = "",

    @SerializedName("zipCode")
    var zipCode: String? = "",

    @SerializedName("fullAddress")
    var fullAddress: String? = "",

    )
