/*
 * Response type that sets BaseResult's type parameter to a plain String, with a Parcelable
 * implementation generated by Parcelize.
 */
package th.com.braravia.android.common.module.payment.api.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult

@Keep
@Parcelize
class BaseDefaultResponse : BaseResult<String>(), Parcelable
