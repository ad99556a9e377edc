/*
 * Response type that binds BaseResult to SuperDuperPayPaymentData. Keep stops code shrinking from
 * removing it, and Parcelize generates its Parcelable implementation.
 */
package th.com.braravia.android.common.module.payment.api.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.payment.api.response.data.SuperDuperPayPaymentData

@Keep
@Parcelize
class SuperDuperPayPaymentResponse : BaseResult<SuperDuperPayPaymentData>(), Parcelable
