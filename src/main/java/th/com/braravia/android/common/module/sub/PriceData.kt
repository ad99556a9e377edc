/*
 * Pairs a price with its unit, both strings defaulting to empty, read by Gson and parceled by
 * @Parcelize.
 */
package th.com.braravia.android.common.module.sub

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class PriceData(
    @SerializedName("price")
    var price: String? = "",
    @SerializedName("unit")
    var unit: String? = ""
): Parcelable
