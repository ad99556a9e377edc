/*
 * Groups privilege entries with two Indexing lists into one Parcelable, and each list defaults to
 * empty rather than null.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PrivilegeNewData(
    var prcDataList: List<PrivilegeInfoList> = arrayListOf(),
    var indexingPoint: ArrayList<Indexing> = arrayListOf(),
    var indexingPrivilege: ArrayList<Indexing> = arrayListOf(),
) : Parcelable
