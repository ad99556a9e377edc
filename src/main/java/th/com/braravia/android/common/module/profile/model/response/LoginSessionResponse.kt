/*
 * Binds BaseResult to LoginResponse from the login module, so this profile-side type reuses that
 * model; @Parcelize generates Parcelable support and @Keep guards against shrinking.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.login.model.response.LoginResponse

@Keep
@Parcelize
class LoginSessionResponse : BaseResult<LoginResponse>(), Parcelable
