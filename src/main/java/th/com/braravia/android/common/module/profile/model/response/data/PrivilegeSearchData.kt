/*
 * Wraps the privilege list read from the JSON key privilegeArr, which defaults to an empty list
 * when the object is built without arguments.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PrivilegeSearchData(
    @SerializedName("privilegeArr")
    var privilegeArr: List<PrivilegeInfoList> = arrayListOf(),
) : Parcelable
