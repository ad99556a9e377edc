/*
 * Groups image string sets per language under the Gson keys "en" and "th", each defaulting to an
 * empty PackageImagesValueData, while @Parcelize generates the parceling.
 */
package th.com.braravia.android.common.module.sub

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class PackageImagesAppData(
    @SerializedName("en")
    var en: PackageImagesValueData? = PackageImagesValueData(),
    @SerializedName("th")
    var th: PackageImagesValueData? = PackageImagesValueData()
) : Parcelable
