/*
 * Fixes BaseResult's type argument to PrivilegeCategoryData with no added members; @Keep protects
 * the class from shrinking and @Parcelize generates its Parcelable code.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.profile.model.response.data.PrivilegeCategoryData

@Keep
@Parcelize
class PrivilegeCategoryResponse : BaseResult<PrivilegeCategoryData>(), Parcelable
