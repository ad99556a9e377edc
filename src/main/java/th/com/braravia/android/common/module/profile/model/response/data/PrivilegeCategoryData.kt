/*
 * Wraps the privilegeInfo list of a response for Gson parsing and Parcelable transport.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The list defaults to empty when constructed from Kotlin.
 */
@Keep
@Parcelize
data class PrivilegeCategoryData(
    @SerializedName("privilegeInfo")
    var privilegeInfo: List<PrivilegeInfoList> = arrayListOf()
) : Parcelable
