/*
 * Parcelable package group with a title, a type number and a campaign id.
 */
package th.com.braravia.android.common.module.packages.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * Omitted arguments default to an empty list, empty strings and type 0.
 */
@Keep
@Parcelize
data class PackageNewData(
    var packageList: ArrayList<PackageIdData>? = arrayListOf(),
    var packageTitle: String? = "",
    var packageType: Int = 0,
    var campaignId: String? = "",
) : Parcelable
