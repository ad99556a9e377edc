/*
 * Holds one payment result parsed from JSON, with order, transaction, status, amount and user
 * fields, and can be parcelled between Android components.
 */
package th.com.braravia.android.common.module.payment.api.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson uses:
 * keys missing from the JSON keep "" or 0, while explicit JSON nulls still set null.
 */
@Keep
@Parcelize
class SuperDuperPayPaymentData(
    @SerializedName("orderId")
    var orderId:String?="",
    @SerializedName("transactionId")
    var transactionId:String?="",
    @SerializedName("status")
    var status:String?="",
    @SerializedName("payFor")
    var payFor:String?="",
    @SerializedName("bankCode")
    var bankCode:String?="",
    @SerializedName("payMethod")
    var payMethod:String?="",
    @SerializedName("statusId")
    var statusId:Int?=0,
    @SerializedName("method")
    var method:String?="",
    @SerializedName("amount")
    var amount:String?="",
    @SerializedName("mobileNo")
    var mobileNo:String?="",
    @SerializedName("profileId")
    var profileId:String?="",
    @SerializedName("andromedaUserId")
    var andromedaUserId:String?="",
    @SerializedName("url")
    var url:String?="",
    @SerializedName("endDate")
    var endDate:String?=""
):Parcelable
