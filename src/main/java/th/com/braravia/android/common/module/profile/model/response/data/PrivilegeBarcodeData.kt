/*
 * Holds the fields of a privilege barcode response as Gson reads them from JSON, and is Parcelable
 * so the whole result can be passed between Android components.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PrivilegeBarcodeData(
        @SerializedName("transactionID")
        var transactionID: String,
        @SerializedName("httpStatus")
        var httpStatus: String,
        @SerializedName("status")
        var status: String,
        @SerializedName("description")
        var description: String,
        @SerializedName("msg")
        var msg: String,
        @SerializedName("regId")
        var regId: String,
        @SerializedName("msgBarcode")
        var msgBarcode: String,
        @SerializedName("barcodeType")
        var barcodeType: String,
        @SerializedName("duration")
        var duration: Int = 0,
        @SerializedName("ssid")
        var ssid: String
) : Parcelable
