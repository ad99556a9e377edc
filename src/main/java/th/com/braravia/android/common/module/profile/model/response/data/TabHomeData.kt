/*
 * Bundles profile info, usage and package data for the home tab into one Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Only packagesData has a default, an empty list; infoData and usageData must be passed, even as
 * null.
 */
@Keep
@Parcelize
data class TabHomeData(
    val infoData: ProfileInfoData?,
    val usageData: ProfileUsageData?,
    val packagesData: List<ProfilePackageNewData>? = arrayListOf()
) : Parcelable
