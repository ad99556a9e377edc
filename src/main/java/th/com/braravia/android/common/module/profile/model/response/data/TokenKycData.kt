/*
 * Holds a token and channel string pair parsed from JSON and passed between components as a
 * Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to empty strings when built in Kotlin without arguments.
 */
@Parcelize
data class TokenKycData(
    @SerializedName("token")
    val token: String = "",

    @SerializedName("channel")
    val channel: String = ""
) : Parcelable
