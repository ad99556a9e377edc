/*
 * Holds the top-level data of a check-KYC response: status strings for the ID card and mobile
 * number, a token, a redirect URL, two optional nested failure objects, a remark and several
 * further string fields. Gson maps each field by its JSON key, and Parcelable lets the whole
 * object move between Android components.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Values such as isRandomLiveness are Strings rather than Booleans, so callers compare text. A
 * missing String key yields an empty string and a missing object yields null, while an explicit
 * JSON null gives null for either.
 */
@Parcelize
@Keep
data class ResponseDataKyc(
    @SerializedName("statusIdCard")
    val statusIdCard: String? = "",
    @SerializedName("statusMobileNo")
    val statusMobileNo: String? = "",
    @SerializedName("token")
    val token: String? = "",
    @SerializedName("redirectURL")
    val redirectURL: String? = "",
    @SerializedName("kycVideoCallFail")
    val kycVideoCallFail: ResponseKycVideoCallFail? = null,
    @SerializedName("kycAiFail")
    val kycAiFail: ResponseKycAiFail? = null,
    @SerializedName("remark")
    val remark: String? = "",
    @SerializedName("isRandomLiveness")
    val isRandomLiveness: String? = "",
    @SerializedName("aisRandom")
    val aisRandom: String? = "",
    @SerializedName("isNewlvn")
    val isNewlvn: String? = "",
    @SerializedName("lveSecret")
    val lveSecret: String? = ""
): Parcelable
