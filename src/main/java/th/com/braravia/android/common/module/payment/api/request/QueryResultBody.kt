/*
 * Parcelable request body pairing coinId with transactionId, both empty by default; Gson keys them
 * by property name.
 */
package th.com.braravia.android.common.module.payment.api.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class QueryResultBody(
    val coinId: String = "",
    val transactionId: String = ""
): Parcelable
