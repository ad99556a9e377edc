/*
 * Models the send-OTP reply. The status, message, error and link strings default to empty. The
 * data field has no default, so it must be supplied whenever the class is constructed from Kotlin.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class SendOTPResponse(
    @SerializedName("statusCode")
    var statusCode: String ="",
    @SerializedName("message")
    var message: String ="",
    @SerializedName("error")
    var error: String ="",
    @SerializedName("link")
    var link: String ="",
    @SerializedName("data")
    var data: SendOtpData

):Parcelable
