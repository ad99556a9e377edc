/*
 * Parcelable record of one payment lane code and whether the user has selected it.
 */
package th.com.braravia.android.common.module.payment.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class PaymentChannelItem(
    var paymentLane: String,
    var isSelectedItem: Boolean = false
) : Parcelable
