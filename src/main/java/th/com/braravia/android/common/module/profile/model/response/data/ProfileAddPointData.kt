/*
 * Holds the reply to a point-adding request, decoded by Gson from JSON and passable between
 * Android components as a Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ProfileAddPointData(
    @SerializedName("transactionID") val transactionID: String?,
    @SerializedName("httpStatus") val httpStatus: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("msg") val msg: String?,
    @SerializedName("regId") val regId: String?,
    @SerializedName("msgBarcode") val msgBarcode: String?,
    @SerializedName("barcodeType") val barcodeType: String?,
    @SerializedName("ssid") val ssid: String?
) : Parcelable
