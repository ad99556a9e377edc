/*
 * Holds seven on/off settings flags read from a JSON response, each under its own key, and lets
 * them move between Android components as a Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every flag is a nullable, mutable Boolean, so null stays distinct from false and callers can
 * change values after parsing.
 */
@Keep
@Parcelize
data class SettingFlagData(
    @SerializedName("isMaxSpeed")
    var isMaxSpeed: Boolean?,

    @SerializedName("isModelPoint")
    var isModelPoint: Boolean?,

    @SerializedName("isCoinShop")
    var isCoinShop: Boolean?,

    @SerializedName("isTourHome")
    var isTourHome: Boolean?,

    @SerializedName("isTourShop")
    var isTourShop: Boolean?,

    @SerializedName("isTourMission")
    var isTourMission: Boolean?,

    @SerializedName("isTourToggle")
    var isTourToggle: Boolean?,
) : Parcelable
