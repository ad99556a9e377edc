/*
 * Collects Thai and English texts with sub and unit variants, a generic value and type, and point
 * and crystal expiry fields, all mapped by Gson key and parceled by @Parcelize.
 */
package th.com.braravia.android.common.module.sub

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class StringData(
    @SerializedName("en")
    var en: String? = "",
    @SerializedName("th")
    var th: String? = "",
    @SerializedName("sub_th")
    var sub_th: String? = "",
    @SerializedName("sub_en")
    var sub_en: String? = "",
    @SerializedName("unit_th")
    var unit_th: String? = "",
    @SerializedName("unit_en")
    var unit_en: String? = "",
    @SerializedName("value")
    var value: String? = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("sum_point")
    var sum_point: Int? = 0,
    @SerializedName("expired_date")
    var expired_date: String? = "",
    @SerializedName("expire_point")
    var expire_point: String? = "",
    @SerializedName("expire_crystal")
    var expire_crystal: String? = ""
): Parcelable
