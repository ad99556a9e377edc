/*
 * Response type whose BaseResult payload is VerifyIDCardData, made Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.profile.model.response.data.VerifyIDCardData

/**
 * Keep guards this class against removal or renaming by the code shrinker.
 */
@Keep
@Parcelize
class VerifyIDCardResponse: BaseResult<VerifyIDCardData>(), Parcelable
