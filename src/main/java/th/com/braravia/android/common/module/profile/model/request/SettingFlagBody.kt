/*
 * Wraps one SettingFlagInnerBody in a mutable data field, and parcelling it writes the inner
 * object too.
 */
package th.com.braravia.android.common.module.profile.model.request

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SettingFlagBody(
    var data  : SettingFlagInnerBody
): Parcelable
