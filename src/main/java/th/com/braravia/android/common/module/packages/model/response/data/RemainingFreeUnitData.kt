/*
 * Remaining free units kept in separate internet, voice and SMS lists, each mapped by Gson to its
 * JSON key, and parcelable between components.
 */
package th.com.braravia.android.common.module.packages.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * This is a plain class rather than a data class, so equality is by reference, and each list
 * defaults to null.
 */
@Keep
@Parcelize
class RemainingFreeUnitData(
    /**
     * Remaining free unit internet
     */
    @SerializedName("detailInternet")
    var detailInternet : List<DetailInternetData>? = null,

    /**
     * Remaining free unit voice
     */
    @SerializedName("detailVoice")
    var detailVoice : List<DetailVoiceData>? = null,

    /**
     * Remaining free unit sms
     */
    @SerializedName("detailSMS")
    var detailSMS : List<DetailSMSData>? = null,
) :Parcelable
