/*
 * Holds a billing address and a shipping address as one Parcelable pair. Both are typed as
 * BillingAddressData, and Gson maps each from the JSON key of the same name.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class RegisterUserAddressData (
    @SerializedName("billingAddress")
    var billingAddress: BillingAddressData,
    @SerializedName("shippingAddress")
    var shippingAddress: BillingAddressData,
):Parcelable
