/*
 * Gives BaseResult a LoginResponse result and makes it Parcelable, adding no fields of its own.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.base.BaseResult

@Parcelize
@Keep
class TokenBypassResponse : BaseResult<LoginResponse>(), Parcelable
