/*
 * Response type binding BaseResult to ToggleSpeedChangeData and implementing Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.profile.model.response.data.ToggleSpeedChangeData

/**
 * Parcelize builds the Parcelable code from the primary constructor, which here declares no
 * properties of its own.
 */
@Keep
@Parcelize
class ToggleSpeedChangeResponse : BaseResult<ToggleSpeedChangeData>(), Parcelable
