/*
 * Carries two CategoryInside lists read from the categoryPrivilegeArr and categoryPointArr keys,
 * and is Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both lists start empty when constructed from Kotlin and are typed as ArrayList, so callers can
 * add to them.
 */
@Keep
@Parcelize
data class PrivilegeCategoryTypeData(
    @SerializedName("categoryPrivilegeArr")
    var categoryPrivilegeArr: ArrayList<CategoryInside> = arrayListOf(),
    @SerializedName("categoryPointArr")
    var categoryPointArr: ArrayList<CategoryInside> = arrayListOf()
) : Parcelable
