/*
 * Holds a URL and token pair for a profile mission, parsed from JSON and passable as a Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both properties are var, so holders can replace url or token after parsing.
 */
@Keep
@Parcelize
data class ProfileTokenMissionData(
    @SerializedName("url") var url: String,
    @SerializedName("token") var token: String,
) : Parcelable
