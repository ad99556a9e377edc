/*
 * Groups the profile's package list with a list of entertainment icon strings.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both lists default to empty and are var, so callers may replace either after construction.
 */
@Keep
@Parcelize
data class ProfilePackageData(
    @SerializedName("packages") var packages: ArrayList<ProfilePackageMobileData> = ArrayList<ProfilePackageMobileData>(),
    @SerializedName("entertainmentIcons") var entertainmentIcons: ArrayList<String> = ArrayList<String>()
) : Parcelable
