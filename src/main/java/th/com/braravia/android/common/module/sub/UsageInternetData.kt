/*
 * Like UsageData, but the usage, remaining and max amounts are Doubles, with a unit string after
 * them. Gson fills it by key, and CREATOR rebuilds it from a Parcel by reading three doubles and
 * then a string, the exact order writeToParcel writes.
 */
package th.com.braravia.android.common.module.sub

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

import th.com.braravia.android.common.extension.KParcelable

class UsageInternetData(parcel: Parcel) : KParcelable {

    @SerializedName("usage")
    private val usage: Double? = parcel.readDouble()

    @SerializedName("remaining")
    private val remaining: Double? = parcel.readDouble()

    @SerializedName("max")
    private val max: Double? = parcel.readDouble()

    @SerializedName("unit")
    private val unit: String? = parcel.readString()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsageInternetData> = object : Parcelable.Creator<UsageInternetData> {
            override fun createFromParcel(source: Parcel): UsageInternetData = UsageInternetData(source)
            override fun newArray(size: Int): Array<UsageInternetData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Each null amount is written as 0.0, so, for example, a null max reads back as 0.0 after
     * parceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(usage ?: 0.0)
        dest.writeDouble(remaining ?: 0.0)
        dest.writeDouble(max ?: 0.0)
        dest.writeString(unit)
    }
}
