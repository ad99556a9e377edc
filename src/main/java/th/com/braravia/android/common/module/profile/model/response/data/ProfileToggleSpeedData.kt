/*
 * Describes a profile's speed-toggle state read from JSON: on/off flags, a switching counter with
 * its maximum, a package status code, and speed and data figures each held as ValueData.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.module.sub.ValueData

@Keep
@Parcelize
data class ProfileToggleSpeedData(
    @SerializedName("isToggleSpeed") val isToggleSpeed: Boolean,
    @SerializedName("isMaxSpeed") val isMaxSpeed: Boolean,
    @SerializedName("isToggleSwitching") val isToggleSwitching: Boolean,
    @SerializedName("toggleSwitchingCount") val toggleSwitchingCount: Int,
    @SerializedName("toggleSwitchingMax") val toggleSwitchingMax: Int,
    @SerializedName("packageStatus") val packageStatus: Int,
    @SerializedName("speed") val speed: ValueData,
    @SerializedName("dataVolume") val dataVolume: ValueData,
    @SerializedName("dataBalance") val dataBalance: ValueData,
    @SerializedName("dataVolumeDisplay") val dataVolumeDisplay: ValueData,
    @SerializedName("dataBalanceDisplay") val dataBalanceDisplay: ValueData,
) : Parcelable
