/*
 * Groups the package entries of one titled, typed section with its icon strings into a Parcelable
 * holder.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * Both lists start empty rather than null.
 */
@Keep
@Parcelize
data class ProfilePackageNewData(
    var packagesInside: ArrayList<ProfilePackageMobileData> = arrayListOf(),
    var packageTitle: String? = "",
    var packageType : Int = 0,
    var packagesEntertainmentIcon: ArrayList<String> = arrayListOf()
) : Parcelable
