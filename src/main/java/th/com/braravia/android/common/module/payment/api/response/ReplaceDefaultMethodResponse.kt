/*
 * Response type that binds BaseResult to ReplaceDefaultNonRecrringData, under that exact spelling.
 * Keep holds it through shrinking, and Parcelize generates its Parcelable code.
 */
package th.com.braravia.android.common.module.payment.api.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.payment.api.response.data.ReplaceDefaultNonRecrringData

@Keep
@Parcelize
class ReplaceDefaultMethodResponse : BaseResult<ReplaceDefaultNonRecrringData>(), Parcelable
