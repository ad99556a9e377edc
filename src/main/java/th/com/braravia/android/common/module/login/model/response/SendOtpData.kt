/*
 * Holds the OTP result that Gson parses, including a success flag, the transaction and reference
 * numbers, and a timeout. Every parameter has a default, so Kotlin also generates a parameterless
 * constructor. Fields that look numeric, such as lifeTimeoutMins, are kept as strings.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class SendOtpData(
    @SerializedName("code")
    var code: String ="",
    @SerializedName("description")
    var description: String ="",
    @SerializedName("isSuccess")
    var isSuccess: Boolean =false,
    @SerializedName("transactionID")
    var transactionID: String ="",
    @SerializedName("referenceNumber")
    var referenceNumber: String ="",
    @SerializedName("operName")
    var operName: String ="",
    @SerializedName("lifeTimeoutMins")
    var lifeTimeoutMins: String ="",
    @SerializedName("expirePassword")
    var expirePassword: String ="",
    @SerializedName("oneTimePassword")
    var oneTimePassword: String ="",
):Parcelable
