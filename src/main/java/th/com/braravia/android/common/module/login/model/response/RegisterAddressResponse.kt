/*
 * Concrete subclass that fixes BaseResult's type argument to RegisterAddressData, made parcelable
 * through Parcelize, and adds no members.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.base.BaseResult

@Keep
@Parcelize
class RegisterAddressResponse : BaseResult<RegisterAddressData>(), Parcelable
