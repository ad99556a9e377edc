/*
 * Holds one text in two languages under the JSON keys "en" and "th", filled by Gson and passed
 * between Android components through a hand-written Parcel round trip.
 */
package th.com.braravia.android.common.module.packages.model.response.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

import th.com.braravia.android.common.base.BaseData

data class CountryData(
        @SerializedName("en")
        val en: String?,
        @SerializedName("th")
        val th: String?
) : BaseData(), Parcelable {
    /**
     * Reads en and then th, the same order writeToParcel writes them, so a null string comes back
     * as null.
     */
    constructor(parcel: Parcel) : this(
            en = parcel.readString(),
            th = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(en)
        writeString(th)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CountryData(en=$en, th=$th)"
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR = object : Parcelable.Creator<CountryData?> {
            override fun createFromParcel(parcel: Parcel): CountryData = CountryData(parcel)
            override fun newArray(size: Int): Array<CountryData?> = arrayOfNulls(size)
        }
    }
}
