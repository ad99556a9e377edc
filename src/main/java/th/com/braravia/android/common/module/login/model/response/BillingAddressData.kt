/*
 * Billing address model that Gson fills from JSON and that Android components can pass as a
 * Parcelable.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class BillingAddressData(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("number")
    var number: String? = "",
    @SerializedName("road")
    var road: String? = "",
    @SerializedName("postalCode")
    var postalCode: String? = "",
    @SerializedName("province")
    var province: String? = "",
    @SerializedName("district")
    var district: String? = "",
    @SerializedName("subDistrict")
    var subDistrict: String? = "",
    @SerializedName("simplifiedAddress")
    var simplifiedAddress: String? = ""
) : Parcelable
