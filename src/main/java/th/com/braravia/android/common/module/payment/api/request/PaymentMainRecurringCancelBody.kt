/*
 * Carries one mobilePackageId, empty by default and mutable, which Gson serializes under that same
 * JSON key.
 */
package th.com.braravia.android.common.module.payment.api.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PaymentMainRecurringCancelBody(
    @SerializedName("mobilePackageId")
    var mobilePackageId: String = ""
): Parcelable
