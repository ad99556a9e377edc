/*
 * Holds usage history parsed by Gson from the JSON keys internet, voice and vas, and lets it pass
 * between Android components as a Parcelable. Each key maps to a nullable list, so a key missing
 * from the JSON leaves that list null rather than empty. The three nested record types carry the
 * same six fields, and each builds its own toString text.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.module.sub.StringData

@Keep
@Parcelize
class UsageHistoryData(
        @SerializedName("internet") var internet: ArrayList<InternetData>?,
        @SerializedName("voice") var voice: ArrayList<VoiceData>?,
        @SerializedName("vas") var vas: ArrayList<SmsData>?
) : Parcelable {

    @Keep
    @Parcelize
    data class InternetData(
            @SerializedName("date") var date: String?,
            @SerializedName("time") var time: String?,
            @SerializedName("destination") var destination: String?,
            @SerializedName("countValue") var countValue: String?,
            @SerializedName("countUnit") var countUnit: StringData?,
            @SerializedName("charge") var charge: String?
    ) : Parcelable {

        /**
         * Inside run the receiver is the StringBuilder, so the final toString() returns the built
         * text instead of calling this method again; a null field prints as null, giving for
         * example InternetData(date=null, time=null, ...).
         */
        override fun toString() = StringBuilder().run {
            append("InternetData(")
            append("date=")
            append(date)
            append(", time=")
            append(time)
            append(", destination=")
            append(destination)
            append(", countValue=")
            append(countValue)
            append(", countUnit=")
            append(countUnit)
            append(", charge=")
            append(charge)
            append(")")
            toString()
        }
    }

    @Keep
    @Parcelize
    data class VoiceData(
            @SerializedName("date") var date: String?,
            @SerializedName("time") var time: String?,
            @SerializedName("destination") var destination: String?,
            @SerializedName("countValue") var countValue: String?,
            @SerializedName("countUnit") var countUnit: StringData?,
            @SerializedName("charge") var charge: String?
    ) : Parcelable {

        /**
         * Uses the same field order and format as InternetData's text, with only the VoiceData
         * prefix changed.
         */
        override fun toString() = StringBuilder().run {
            append("VoiceData(")
            append("date=")
            append(date)
            append(", time=")
            append(time)
            append(", destination=")
            append(destination)
            append(", countValue=")
            append(countValue)
            append(", countUnit=")
            append(countUnit)
            append(", charge=")
            append(charge)
            append(")")
            toString()
        }
    }

    @Keep
    @Parcelize
    data class SmsData(
            @SerializedName("date") var date: String?,
            @SerializedName("time") var time: String?,
            @SerializedName("destination") var destination: String?,
            @SerializedName("countValue") var countValue: String?,
            @SerializedName("countUnit") var countUnit: StringData?,
            @SerializedName("charge") var charge: String?
    ) : Parcelable {

        /**
         * Built the same way as the other two records; countUnit is appended through its own
         * toString, or as null when absent.
         */
        override fun toString() = StringBuilder().run {
            append("SmsData(")
            append("date=")
            append(date)
            append(", time=")
            append(time)
            append(", destination=")
            append(destination)
            append(", countValue=")
            append(countValue)
            append(", countUnit=")
            append(countUnit)
            append(", charge=")
            append(charge)
            append(")")
            toString()
        }
    }
}
