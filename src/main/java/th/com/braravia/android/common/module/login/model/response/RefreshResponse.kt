/*
 * Gson model for a token-refresh reply that carries the expiry and both tokens, parcelable for
 * passing between components.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Only rocketRefreshToken is nullable, and absent keys keep the empty-string defaults.
 */
@Keep
@Parcelize
class RefreshResponse(
        @SerializedName("expires")
        var expires: String = "",
        @SerializedName("rocketRefreshToken")
        var rocketRefreshToken: String? = "",
        @SerializedName("rocketToken")
        var rocketToken: String = ""
): Parcelable
