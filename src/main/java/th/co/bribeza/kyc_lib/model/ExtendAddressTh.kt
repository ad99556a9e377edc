/*
 * Holds the seven parts of a Thai address, read from the JSON "extend_address_th" object by
 * ExtendAddressTh.setParam, and passes them through Android Parcels.
 */
package th.co.bribeza.kyc_lib.model

import android.os.Parcel
import android.os.Parcelable

class ExtendAddressTh() : Parcelable {
    var zipCode: String = ""
    var address: String = ""
    var province: String = ""
    var address1: String = ""
    var district: String = ""
    var fullAddress: String = ""
    var subDistrict: String = ""

    /**
     * Must read in exactly the sequence writeToParcel writes, from zipCode first to subDistrict
     * last. A null string read back is turned into an empty one, so every field stays non-null.
     */
    constructor(parcel: Parcel) : this() {
        zipCode = parcel.readString() ?: ""
        address = parcel.readString() ?: ""
        province = parcel.readString() ?: ""
        address1 = parcel.readString() ?: ""
        district = parcel.readString() ?: ""
        fullAddress = parcel.readString() ?: ""
        subDistrict = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zipCode)
        parcel.writeString(address)
        parcel.writeString(province)
        parcel.writeString(address1)
        parcel.writeString(district)
        parcel.writeString(fullAddress)
        parcel.writeString(subDistrict)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this Parcel entry point by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ExtendAddressTh> {
        override fun createFromParcel(parcel: Parcel): ExtendAddressTh {
            return ExtendAddressTh(parcel)
        }

        override fun newArray(size: Int): Array<ExtendAddressTh?> {
            return arrayOfNulls(size)
        }
    }
}
