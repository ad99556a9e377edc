/*
 * Holds one received value as parsed from JSON by Gson and passed between Android components as a
 * Parcelable: a numeric receiveType, a string receiveValue, and two unit labels, receiveUnitTh and
 * receiveUnitEn.
 */
package th.com.braravia.android.common.module.packages.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ReceiveStringData(
    @SerializedName("_id")
    var _id: String?,
    @SerializedName("receiveType")
    var receiveType: Int?,
    @SerializedName("receiveValue")
    var receiveValue: String?,
    @SerializedName("receiveUnitTh")
    var receiveUnitTh: String?,
    @SerializedName("receiveUnitEn")
    var receiveUnitEn: String?
) : Parcelable
