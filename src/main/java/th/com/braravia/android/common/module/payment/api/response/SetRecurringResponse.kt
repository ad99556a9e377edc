/*
 * Response type that binds BaseResult to SetRecurringData. Keep protects it from shrinking, and
 * Parcelize generates the Parcelable implementation it declares.
 */
package th.com.braravia.android.common.module.payment.api.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.payment.api.response.data.SetRecurringData

@Keep
@Parcelize
class SetRecurringResponse : BaseResult<SetRecurringData>(), Parcelable
