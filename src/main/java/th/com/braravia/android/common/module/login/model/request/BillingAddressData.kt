/*
 * Address model for Gson and Parcelable; every field is nullable and mutable, defaulting to an
 * empty string.
 */
package th.com.braravia.android.common.module.login.model.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class BillingAddressData (

    @SerializedName("number") var number: String? = "",
    @SerializedName("road") var road: String? = "",
    @SerializedName("postalCode") var postalCode: String? = "",
    @SerializedName("province") var province: String? = "",
    @SerializedName("district") var district: String? = "",
    @SerializedName("subDistrict") var subDistrict: String? = ""

):Parcelable{
    /**
     * Gives an all-empty address; explicit JSON nulls can still leave fields null.
     */
    constructor() : this("",                                                                "", "",
        "", "", "") {
    }
}
