/*
 * Response type whose BaseResult payload is a plain String rather than a data class, with
 * Parcelable support.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult

@Keep
@Parcelize
class WifiUrlResponse: BaseResult<String>(), Parcelable
