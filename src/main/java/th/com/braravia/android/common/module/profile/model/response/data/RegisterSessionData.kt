/*
 * Holds the result of a session registration as Gson parses it from JSON, and passes between
 * Android components as a Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to an empty string, so a key missing from the JSON leaves that field empty
 * rather than null.
 */
@Parcelize
data class RegisterSessionData(
    @SerializedName("resultCode")
    val resultCode: String = "",
    @SerializedName("developerMessage")
    val developerMessage: String = "",
    @SerializedName("privateId")
    val privateId: String = "",
    @SerializedName("token")
    val token: String = "",
    @SerializedName("expiryTime")
    val expiryTime: String = ""
) : Parcelable
