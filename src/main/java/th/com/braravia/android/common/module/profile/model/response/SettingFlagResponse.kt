/*
 * Response type binding BaseResult to SettingFlagData, with Parcelable support.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.profile.model.response.data.SettingFlagData

/**
 * The class body is empty, so all state it carries is inherited from BaseResult.
 */
@Keep
@Parcelize
class SettingFlagResponse : BaseResult<SettingFlagData>(), Parcelable
