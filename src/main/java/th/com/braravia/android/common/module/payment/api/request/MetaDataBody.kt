/*
 * Carries payment metadata fields for a request, each tied to a fixed JSON key and passable as a
 * Parcelable.
 */
package th.com.braravia.android.common.module.payment.api.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Strings default to empty and quantity to the text "1"; isChangeMain and statusBuyPackage have no
 * default, so every constructor call must supply them.
 */
@Keep
@Parcelize
data class MetaDataBody(
    @SerializedName("qrCodeExpiresIn")
    var qrCodeExpiresIn: String = "",

    @SerializedName("cardRef")
    var cardRef: String = "",

    @SerializedName("cvv")
    var cvv: String = "",

    @SerializedName("packageId")
    var packageId: String = "",

    @SerializedName("campaignId")
    var campaignId: String = "",

    @SerializedName("mobilePackageId")
    var mobilePackageId: String = "",

    @SerializedName("bankCode")
    var bankCode: String = "",

    @SerializedName("quantity")
    var quantity: String = "1",

    @SerializedName("isChangeMain")
    var isChangeMain: Boolean,

    @SerializedName("statusBuyPackage")
    var statusBuyPackage: Int,
): Parcelable
