/*
 * Holds a usage, remaining and max reading as strings, plus unit and description objects, filled
 * either by Gson through the serialized names or from a Parcel through CREATOR. The constructor
 * reads the fields in declaration order, and writeToParcel writes them in that same order, so the
 * two must change together.
 */
package th.com.braravia.android.common.module.sub

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import th.com.braravia.android.common.extension.KParcelable
import th.com.braravia.android.common.module.packages.model.response.data.CountryData

/**
 * Each property initializer takes the next value from the Parcel, so the order of the declarations
 * below is the read order.
 */
class DisplayData(parcel: Parcel): KParcelable {

    @SerializedName("usage")
    private val usage: String? = parcel.readString()

    @SerializedName("remaining")
    val remaining: String? = parcel.readString()

    @SerializedName("max")
    private val max: String? = parcel.readString()

    @SerializedName("unit")
    val unit: CountryData? = parcel.readParcelable(CountryData::class.java.classLoader)

    @SerializedName("description")
    val description: CountryData? = parcel.readParcelable(CountryData::class.java.classLoader)

    companion object CREATOR : Parcelable.Creator<DisplayData> {
        override fun createFromParcel(parcel: Parcel): DisplayData {
            return DisplayData(parcel)
        }

        override fun newArray(size: Int): Array<DisplayData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the property order above: three strings, then two CountryData
     * objects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(usage)
        parcel.writeString(remaining)
        parcel.writeString(max)
        parcel.writeParcelable(unit, flags)
        parcel.writeParcelable(description, flags)
    }
}
