/*
 * Models the JSON reply of a mobile-number login step, which carries status codes, session and
 * auth tokens, profile and number details, and redirect instructions. Gson fills the fields by
 * their serialized names, and @Parcelize lets the object travel between Android components in a
 * Bundle or Intent.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * keys missing from the JSON keep their declared defaults. Note that sessionId reads the key
 * X-Session-Id.
 */
@Keep
@Parcelize
class MsisdnResponse (
    @SerializedName("statusCode")
    var statusCode: String = "",
    @SerializedName("resultCode")
    var resultCode: String = "",
    @SerializedName("profileId")
    var profileId: String = "",
    @SerializedName("rocketToken")
    var rocketToken: String = "",
    @SerializedName("rocketRefreshToken")
    var rocketRefreshToken: String = "",
    @SerializedName("accessToken")
    var accessToken: String = "",
    @SerializedName("X-Session-Id")
    var sessionId: String = "",
    @SerializedName("mobileNoType")
    var mobileNoType: String = "",
    @SerializedName("smsLanguage")
    var smsLanguage: String = "",
    @SerializedName("mobileNo")
    var mobileNo: String = "",
    @SerializedName("podDate")
    var podDate: String = "",
    @SerializedName("statusId")
    var statusId: String = "",
    @SerializedName("ol4")
    var ol4: String = "",
    @SerializedName("shouldRedirect")
    var shouldRedirect: Boolean = false,
    @SerializedName("shouldOpenWithDeviceBrowser")
    var shouldOpenWithDeviceBrowser: Boolean = false,
    @SerializedName("isNewSimMarketplace")
    var isNewSimMarketplace: Boolean = false,
    @SerializedName("redirectMessage")
    var redirectMessage: String = "",
    @SerializedName("redirectUrl")
    var redirectUrl: String = "",
    @SerializedName("buttonText")
    var buttonText: String = "",
    @SerializedName("error")
    var error: String = "",
    @SerializedName("link")
    var link: String = ""
): Parcelable
