/*
 * Specializes BaseResult with BaseEmptyData, so the type argument carries no profile model;
 * @Parcelize and @Keep give Parcelable support and shrinker protection.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.base.BaseEmptyData
import th.com.braravia.android.common.base.BaseResult

@Keep
@Parcelize
class ProfileUpdateInfoResponse : BaseResult<BaseEmptyData>(), Parcelable
