/*
 * Response type whose BaseResult payload is RegisterSessionData, made Parcelable so it can be put
 * in an Intent or Bundle.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.profile.model.response.data.RegisterSessionData

@Keep
@Parcelize
class RegisterSessionResponse: BaseResult<RegisterSessionData>(), Parcelable
