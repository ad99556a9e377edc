/*
 * Holds integer usage, remaining and max counts with a unit string, built by Gson or rebuilt from
 * a Parcel through CREATOR. The constructor reads three ints and then a string, the same order in
 * which writeToParcel writes them.
 */
package th.com.braravia.android.common.module.sub

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

import th.com.braravia.android.common.extension.KParcelable

class UsageData(parcel: Parcel): KParcelable {

    @SerializedName("usage")
    private val usage: Int? = parcel.readInt()

    @SerializedName("remaining")
    private val remaining: Int? = parcel.readInt()

    @SerializedName("max")
    private val max: Int? = parcel.readInt()

    @SerializedName("unit")
    private val unit: String? = parcel.readString()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsageData> = object : Parcelable.Creator<UsageData> {
            override fun createFromParcel(source: Parcel): UsageData = UsageData(source)
            override fun newArray(size: Int): Array<UsageData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A null count is written as 0, so a count that was null before parceling reads back as 0
     * afterwards.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(usage ?: 0)
        dest.writeInt(remaining ?: 0)
        dest.writeInt(max ?: 0)
        dest.writeString(unit)
    }
}
