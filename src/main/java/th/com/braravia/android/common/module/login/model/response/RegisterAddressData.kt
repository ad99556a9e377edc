/*
 * Gson model for a registration address that holds the chosen province, district and sub-district
 * values, parcelable.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Unlike its sibling models, no field has a default, so code that builds an instance must supply
 * all three values.
 */
@Keep
@Parcelize
data class RegisterAddressData(
        @SerializedName("province")
        var province: ValueProvince,
        @SerializedName("district")
        var district: ValueDistrict,
        @SerializedName("subDistrict") var subDistrict: ValueSubDistrict
): Parcelable
