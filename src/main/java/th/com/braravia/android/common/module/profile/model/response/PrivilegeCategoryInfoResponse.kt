/*
 * Specializes BaseResult with PrivilegeCategoryInfoData, adding no members of its own; @Parcelize
 * supplies the Parcelable implementation while @Keep keeps shrinkers from removing or renaming it.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.profile.model.response.data.PrivilegeCategoryInfoData

@Keep
@Parcelize
class PrivilegeCategoryInfoResponse : BaseResult<PrivilegeCategoryInfoData>(), Parcelable
