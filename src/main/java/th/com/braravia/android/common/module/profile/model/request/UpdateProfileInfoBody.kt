/*
 * Request body grouping shipping and billing UpdateAddressData with an InfoData; all three are
 * var, so they can be replaced after construction before sending.
 */
package th.com.braravia.android.common.module.profile.model.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class UpdateProfileInfoBody(
        var shippingAddress: UpdateAddressData,
        var billingAddress: UpdateAddressData,
        var info: InfoData
): Parcelable
