/*
 * JSON body for PaymentApi.configBuyPackage, carrying payFor and packageId. Both default to an
 * empty string, and it is Parcelable for passing in Bundles.
 */
package th.com.braravia.android.common.module.payment.api.request

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ConfigBuyPackageBody(
    @SerializedName("payFor")
    val payFor: String = "",
    @SerializedName("packageId")
    val packageId: String = ""
) : Parcelable
