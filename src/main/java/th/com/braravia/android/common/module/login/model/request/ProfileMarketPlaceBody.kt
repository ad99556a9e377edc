/*
 * Pairs a ProfileInfoData with a BillingAddressData under the JSON keys profileInfo and
 * billingAddress, parcelable as one object.
 */
package th.com.braravia.android.common.module.login.model.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A plain class, not a data class, so two instances compare equal only by reference.
 */
@Parcelize
@Keep
class ProfileMarketPlaceBody(
        @SerializedName("profileInfo") var profileInfo: ProfileInfoData,
        @SerializedName("billingAddress") var billingAddress: BillingAddressData
) : Parcelable
