/*
 * Response type that fixes the BaseResult payload to ProfileUsageData and adds Parcelable support.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.profile.model.response.data.ProfileUsageData

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Parcelize
class ProfileUsageResponse : BaseResult<ProfileUsageData>(), Parcelable
