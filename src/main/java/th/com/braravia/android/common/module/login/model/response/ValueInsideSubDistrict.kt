/*
 * Like ValueInside, a label and value pair read from JSON, with a postcode added.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * All three fields default to empty strings when their keys are missing.
 */
@Parcelize
@Keep
data class ValueInsideSubDistrict(
    @SerializedName("label")
        var label: String? = "",

    @SerializedName("value")
        var value: String? = "",


    @SerializedName("postcode")
        var postcode: String? = ""

    ):Parcelable
