/*
 * Carries one price read from JSON as a numeric type and value plus two unit strings, priceUnitTh
 * and priceUnitEn, and is Parcelable.
 */
package th.com.braravia.android.common.module.packages.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so a missing JSON key arrives as null and callers must pick a fallback
 * before use.
 */
@Parcelize
@Keep
data class PriceStringData(@SerializedName("priceType")
                           var priceType: Int?,
                           @SerializedName("priceValue")
                           var priceValue: Int?,
                           @SerializedName("priceUnitTh")
                           var priceUnitTh: String?,
                           @SerializedName("priceUnitEn")
                           var priceUnitEn: String?
) : Parcelable
