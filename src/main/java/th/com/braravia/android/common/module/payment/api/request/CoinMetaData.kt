/*
 * Parcelable holder of coin purchase details, all stored as Strings. It has no SerializedName
 * annotations, so a JSON mapping uses the property names, and quantity defaults to "1".
 */
package th.com.braravia.android.common.module.payment.api.request

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CoinMetaData(
    val coinId: String = "",
    val coinCampaignId: String = "",
    val cardRef: String = "",
    val cvv: String = "",
    val qrCodeExpiresIn: String = "",
    val bankCode: String = "",
    val quantity: String = "1"
) : Parcelable {

}
