/*
 * Gson request body for buying a package, with JSON names fixed by SerializedName. It is
 * Parcelable for Bundles, and its defaults (unitType 1, isChangeMain false) allow a no-argument
 * construction.
 */
package th.com.braravia.android.common.module.payment.api.request

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class BuyPackageBody(
    @SerializedName("campaignPackageId")
    val campaignPackageId: String = "",
    @SerializedName("packageId")
    val packageId: String = "",
    @SerializedName("unitType")
    val unitType: Int = 1,
    @SerializedName("isChangeMain")
    val isChangeMain: Boolean = false

) : Parcelable
