/*
 * Holds four string fields, each empty by default, as a Parcelable that can be passed between
 * Android components.
 */
package th.com.braravia.android.common.module.profile.model.request

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PrivilegeInfoBody(
    var privInfoId:String = "",
    var ussdNo:String = "",
    var categoryType:String = "",
    var category:String = ""
):Parcelable
