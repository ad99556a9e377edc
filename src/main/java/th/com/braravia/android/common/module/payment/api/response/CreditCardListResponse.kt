/*
 * Response type whose BaseResult payload is a List of CreditCardData. Keep holds it through
 * shrinking, and Parcelize writes its Parcelable code.
 */
package th.com.braravia.android.common.module.payment.api.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData

@Keep
@Parcelize
class CreditCardListResponse : BaseResult<List<CreditCardData>>(), Parcelable
