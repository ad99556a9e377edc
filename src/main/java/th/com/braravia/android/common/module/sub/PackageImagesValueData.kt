/*
 * Holds five image strings by size, including separate small and medium checkout variants, all
 * defaulting to empty strings; Gson maps them by key and @Parcelize generates the Parcelable code.
 */
package th.com.braravia.android.common.module.sub

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class PackageImagesValueData(
    @SerializedName("small")
    var small: String? = "",
    @SerializedName("medium")
    var medium: String? = "",
    @SerializedName("large")
    var large: String? = "",
    @SerializedName("checkoutSmall")
    var checkoutSmall: String? = "",
    @SerializedName("checkoutMedium")
    var checkoutMedium: String? = ""
) : Parcelable
