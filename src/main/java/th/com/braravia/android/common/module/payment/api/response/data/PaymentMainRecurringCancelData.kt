/*
 * Carries the message returned when a recurring payment is cancelled, parcelable for passing
 * between components.
 */
package th.com.braravia.android.common.module.payment.api.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PaymentMainRecurringCancelData(@SerializedName("message") var message: String?) :
    Parcelable
