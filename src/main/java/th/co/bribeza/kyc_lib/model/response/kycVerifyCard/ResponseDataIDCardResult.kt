/*
 * Models one reading of an ID card from the verify-card call: card side and type, Thai and English
 * names and dates, the serial number, and optional nested confidence and structured-address
 * objects that Gson fills from nested JSON.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Most parameters have no default, so Kotlin adds no no-argument constructor and Gson creates
 * instances without running the Kotlin constructor. A key missing from the JSON then leaves a
 * non-null String field holding null, and the nested objects stay null.
 */
@Keep
data class ResponseDataIDCardResult(

    @SerializedName("type")
    val type: String,

    @SerializedName("side")
    val side: String,

    @SerializedName("id_number")
    val id_number: String,

    @SerializedName("name_th")
    val name_th: String,

    @SerializedName("first_name_en")
    val first_name_en: String,

    @SerializedName("last_name_en")
    val last_name_en: String,

    @SerializedName("date_of_birth_th")
    val date_of_birth_th: String,

    @SerializedName("date_of_birth_en")
    val date_of_birth_en: String,

    @SerializedName("religion_th")
    val religion_th: String,

    @SerializedName("address_th")
    val address_th: String,

    @SerializedName("date_of_issue_th")
    val date_of_issue_th: String,

    @SerializedName("date_of_issue_en")
    val date_of_issue_en: String,

    @SerializedName("date_of_expiry_th")
    val date_of_expiry_th: String,

    @SerializedName("date_of_expiry_en")
    val date_of_expiry_en: String,

    @SerializedName("serial_number")
    val serial_number: String,

    @SerializedName("confidence")
    var confidence: ResponseDataConfidence? = null,

    @SerializedName("extend_address_th")
    var extend_address_th: ResponseDataExtendAddressTh? = null


)
