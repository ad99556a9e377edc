/*
 * Holds a login reply that Gson fills from JSON, matching each key named in @SerializedName to its
 * property; the one key that differs from its property name is "X-Session-Id", which lands in
 * sessionId. Every constructor parameter has a default ("" or false), so Kotlin also generates a
 * no-argument constructor, and any key missing from the JSON keeps its default. @Parcelize
 * generates the Parcelable code, so the object can ride in an Intent or Bundle between screens,
 * and @Keep keeps code shrinking from removing the class.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only the primary-constructor properties into the parcel, so any new field must
 * be added here to survive that trip.
 */
@Parcelize
@Keep
class LoginResponse(
    @SerializedName("statusCode")
    var statusCode : String = "",
    @SerializedName("resultCode")
    var resultCode : String = "",
    @SerializedName("profileId")
    var profileId : String = "",
    @SerializedName("accessToken")
    var accessToken : String = "",
    @SerializedName("mobileNo")
    var mobileNo : String = "",
    @SerializedName("mobileNoType")
    var mobileNoType : String = "",
    @SerializedName("podDate")
    var podDate : String = "",
    @SerializedName("rocketToken")
    var rocketToken : String = "",
    @SerializedName("rocketRefreshToken")
    var rocketRefreshToken : String = "",
    @SerializedName("developerMessage")
    var developerMessage : String = "",
    @SerializedName("smsLanguage")
    var smsLanguage : String = "",
    @SerializedName("X-Session-Id")
    var sessionId : String = "",
    @SerializedName("statusId")
    var statusId : String = "",
    @SerializedName("ol4")
    var ol4 : String = "",
    @SerializedName("moreInfo")
    var moreInfo : String = "",
    @SerializedName("error")
    var error : String = "",
    @SerializedName("link")
    var link : String = "",
    @SerializedName("shouldRedirect")
    var shouldRedirect : Boolean = false,
    @SerializedName("shouldOpenWithDeviceBrowser")
    var shouldOpenWithDeviceBrowser : Boolean = false,
    @SerializedName("isNewSimMarketplace")
    var isNewSimMarketplace : Boolean = false,
    @SerializedName("redirectMessage")
    var redirectMessage : String = "",
    @SerializedName("redirectUrl")
    var redirectUrl : String = "",
    @SerializedName("buttonText")
    var buttonText : String = "",
    @SerializedName("idCardNumber")
    var idCardNumber : String = ""
): Parcelable
