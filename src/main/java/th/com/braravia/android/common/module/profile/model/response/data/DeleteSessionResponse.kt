/*
 * Types the response as a BaseResult with a LoginResponse payload, adds no fields of its own, and
 * makes it parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.login.model.response.LoginResponse

@Keep
@Parcelize
class DeleteSessionResponse : BaseResult<LoginResponse>(), Parcelable
