/*
 * Parcelable request body pairing payFor with packageId, both empty by default.
 */
package th.com.braravia.android.common.module.payment.api.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * With no SerializedName here, Gson names the JSON keys after these properties.
 */
@Keep
@Parcelize
data class PackageDiscountBody (
    val payFor: String = "",
    val packageId: String = ""
): Parcelable
