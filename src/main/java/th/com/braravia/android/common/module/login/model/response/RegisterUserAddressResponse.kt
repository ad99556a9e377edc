/*
 * Uses RegisterUserAddressData as the payload type of BaseResult and adds no fields of its own, so
 * the whole result can be parcelled.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.base.BaseResult

@Keep
@Parcelize
class RegisterUserAddressResponse (
): Parcelable, BaseResult<RegisterUserAddressData>()
