/*
 * Gson-mapped set of thirteen nullable string fields for card data, several of them paired in Th
 * and En forms. It is not Parcelable, and its var properties can be reassigned after parsing.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Gson builds it through the no-arg constructor: absent keys stay
 * "", and JSON null becomes null.
 */
@Keep
data class ResponseDataConfidence(
    @SerializedName("idNumber")
    var idNumber: String? = "",

    @SerializedName("nameTh")
    var nameTh: String? = "",

    @SerializedName("firstNameEn")
    var firstNameEn: String? = "",

    @SerializedName("lastNameEn")
    var lastNameEn: String? = "",

    @SerializedName("dateOfBirthTh")
    var dateOfBirthTh: String? = "",

    @SerializedName("dateOfBirthEn")
    var dateOfBirthEn: String? = "",

    @SerializedName("religionTh")
    var religionTh: String? = "",

    @SerializedName("addressTh")
    var addressTh: String? = "",

    @SerializedName("dateOfIssueTh")
    var dateOfIssueTh: String? = "",

    @SerializedName("dateOfIssueEn")
    var dateOfIssueEn: String? = "",

    @SerializedName("dateOfExpiryTh")
    var dateOfExpiryTh: String? = "",

    @SerializedName("dateOfExpiryEn")
    var dateOfExpiryEn: String? = "",

    @SerializedName("serialNumber")
    var serialNumber: String? = "",
)
