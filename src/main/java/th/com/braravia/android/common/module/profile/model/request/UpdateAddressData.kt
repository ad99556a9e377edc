/*
 * Holds six nullable address parts as a Parcelable. Each starts as an empty string but may be set
 * to null later.
 */
package th.com.braravia.android.common.module.profile.model.request

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class UpdateAddressData(
    var number:String? = "",
    var road:String? = "",
    var postalCode:String? = "",
    var province:String? = "",
    var district:String? = "",
    var subDistrict:String? = "",
):Parcelable
