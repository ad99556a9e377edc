/*
 * One label and value pair, read from JSON.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Defaults keep missing keys as empty strings, but an explicit JSON null still gives null.
 */
@Parcelize
@Keep
data class ValueInside(
    @SerializedName("label")
        var label: String? = "",

    @SerializedName("value")
        var value: String? = ""

    ):Parcelable
