/*
 * Holds a user's profile as parsed from a JSON response, with Gson filling each property from the
 * key named in its SerializedName. Parcelize generates the Parcelable code, so the whole object
 * can travel in a Bundle or Intent between screens, nested BillingAddressData and StringData
 * values included. All properties are var, so holders can change them after parsing.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.module.login.model.response.BillingAddressData
import th.com.braravia.android.common.module.sub.StringData

/**
 * Keep stops code shrinking from removing or renaming the class, which Gson reads by reflection.
 * Gson builds it without running the Kotlin constructor's null checks. An absent key can therefore
 * leave billingAddress or shippingAddress null despite their non-null types, and leaves the
 * non-null Booleans false.
 */
@Keep
@Parcelize
data class ProfileInfoData(
    @SerializedName("statusId")
    var statusId: Int?,
    @SerializedName("nuMobileNo")
    var nuMobileNo: String?,
    @SerializedName("recurringDate")
    var recurringDate: String?,
    @SerializedName("recurringFlag")
    var recurringFlag: String?,
    @SerializedName("recurringCardMethod")
    var recurringCardMethod: String?,
    @SerializedName("referralLink")
    var referralLink: String?,
    @SerializedName("referralCode")
    var referralCode: String?,
    @SerializedName("smsLanguage")
    var smsLanguage: String?,
    @SerializedName("activeDate")
    var activeDate: String?,

    @SerializedName("firstName")
    var firstName: String?,
    @SerializedName("lastName")
    var lastName: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("birthDateEn")
    var birthDateEn: String?,
    @SerializedName("contactMobileNo")
    var contactMobileNo: String?,
    @SerializedName("citizenId")
    var citizenId: String?,
    @SerializedName("idCard")
    var idCard: String?,
    @SerializedName("billingAddress")
    var billingAddress: BillingAddressData,
    @SerializedName("shippingAddress")
    var shippingAddress: BillingAddressData,

    @SerializedName("isMaxSpeed")
    var isMaxSpeed: Boolean,
    @SerializedName("isModelPoint")
    var isModelPoint: Boolean,
    @SerializedName("isCoinShop")
    var isCoinShop: Boolean,
    @SerializedName("isTourHome")
    var isTourHome: Boolean?,
    @SerializedName("isTourShop")
    var isTourShop: Boolean,
    @SerializedName("isTourMission")
    var isTourMission: Boolean,
    @SerializedName("isTourToggle")
    var isTourToggle: Boolean,

    @SerializedName("smsName")
    var smsName: StringData?
) : Parcelable
