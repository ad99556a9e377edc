/*
 * Holds seven required, immutable Boolean flags as one Parcelable value, so every flag must be
 * supplied.
 */
package th.com.braravia.android.common.module.profile.model.request

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SettingFlagInnerBody(
    val isMaxSpeed: Boolean,
    val isModelPoint: Boolean,
    val isCoinShop: Boolean,
    val isTourHome: Boolean,
    val isTourShop: Boolean,
    val isTourMission: Boolean,
    val isTourToggle: Boolean
): Parcelable
