/*
 * Wraps one PrivilegeInfoData under the privilegeInfo key, the same key PrivilegeCategoryData
 * reads as a list.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PrivilegeCategoryInfoData(
    @SerializedName("privilegeInfo")
    var privilegeInfo: PrivilegeInfoData
) : Parcelable
