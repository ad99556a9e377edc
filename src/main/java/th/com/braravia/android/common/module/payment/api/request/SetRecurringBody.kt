/*
 * Wraps a single auto-recurring flag, off by default, which Gson writes under the key
 * isAutoRecurring.
 */
package th.com.braravia.android.common.module.payment.api.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SetRecurringBody(
    @SerializedName("isAutoRecurring") var isAutoRecurring: Boolean = false
) : Parcelable
