/*
 * Parcelable roaming filter entry holding a display name and a flag image string, both required
 * and read-only.
 */
package th.com.braravia.android.common.module.packages.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.module.sub.StringData

@Keep
@Parcelize
data class RoamingFilterData(
    val displayName: StringData,
    val imageFlag: String,
): Parcelable
