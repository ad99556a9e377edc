/*
 * Response type that binds BaseResult to PaymentMainRecurringCancelData. Keep stops code shrinking
 * from removing it, and Parcelize generates the Parcelable implementation it declares.
 */
package th.com.braravia.android.common.module.payment.api.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.payment.api.response.data.PaymentMainRecurringCancelData

@Keep
@Parcelize
class PaymentMainRecurringCancelResponse : BaseResult<PaymentMainRecurringCancelData>(), Parcelable
