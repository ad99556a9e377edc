/*
 * Response type binding BaseResult to UsageHistoryData, with Parcelable support.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.profile.model.response.data.UsageHistoryData

/**
 * Declares no members, so the payload and any other fields come only from BaseResult.
 */
@Keep
@Parcelize
class UsageHistoryResponse : BaseResult<UsageHistoryData>(), Parcelable
