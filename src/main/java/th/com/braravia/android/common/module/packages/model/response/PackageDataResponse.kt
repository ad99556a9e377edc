/*
 * Wraps PackageData as the typed result of a BaseResult response, made Parcelable.
 */
package th.com.braravia.android.common.module.packages.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.base.BaseResult

@Parcelize
@Keep
class PackageDataResponse : BaseResult<PackageData>(), Parcelable
