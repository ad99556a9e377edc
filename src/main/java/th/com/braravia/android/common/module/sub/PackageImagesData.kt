/*
 * Wraps the per-language image set under the Gson key "app", defaulting to a fresh
 * PackageImagesAppData, with parceling generated by @Parcelize.
 */
package th.com.braravia.android.common.module.sub

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class PackageImagesData (
    @SerializedName("app")
    var app: PackageImagesAppData? = PackageImagesAppData()
) : Parcelable
