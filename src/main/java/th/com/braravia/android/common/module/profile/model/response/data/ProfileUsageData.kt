/*
 * Holds a profile's voice, SMS and internet usage, their display variants, billing dates and
 * screen flags as read from a JSON response, and can be passed between Android components as a
 * Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.module.sub.DisplayData
import th.com.braravia.android.common.module.sub.StringData
import th.com.braravia.android.common.module.sub.UsageData
import th.com.braravia.android.common.module.sub.UsageInternetData
import th.com.braravia.android.common.module.sub.ValueData

/**
 * Each property maps to the JSON key in its SerializedName, so renaming a property keeps parsing
 * intact, and every property is nullable, so an absent key leaves null. Keep stops code shrinking
 * from removing members that reflection reads. The false defaults for the two flags apply only
 * when Kotlin code calls the constructor without them.
 */
@Keep
@Parcelize
data class ProfileUsageData(

    @SerializedName("voice")
    var voice: UsageData?,

    @SerializedName("sms")
    var sms: UsageData?,

    @SerializedName("internet")
    var internet: UsageInternetData?,

    @SerializedName("displayVoice")
    var displayVoice: DisplayData?,

    @SerializedName("displaySMS")
    var displaySMS: DisplayData?,

    @SerializedName("displayInternet")
    var displayInternet: DisplayData?,

    @SerializedName("nextPaymentDate")
    var nextPaymentDate: StringData?,

    @SerializedName("recurringDate")
    var recurringDate: String?,

    @SerializedName("isBillPaymentFailed")
    var isBillPaymentFailed: Boolean?,

    @SerializedName("isVoiceRemainingAlert")
    var isVoiceRemainingAlert: Boolean?,

    @SerializedName("isDataRemainingAlert")
    var isDataRemainingAlert: Boolean?,

    @SerializedName("shouldShowPayButton")
    var shouldShowPayButton: Boolean?,

    @SerializedName("shouldShowEmergency")
    var shouldShowEmergency: Boolean? = false,

    @SerializedName("shouldShowSpeedUnlimited")
    var shouldShowSpeedUnlimited: Boolean? = false,

    @SerializedName("fupSpeedUnlimited")
    var fupSpeedUnlimited: ValueData?,

    ) : Parcelable
