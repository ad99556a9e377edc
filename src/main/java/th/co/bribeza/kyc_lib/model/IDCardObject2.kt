/*
 * Top-level result of an ID-card request: a nested ResultData plus four status strings, filled by
 * IDCardObject2.setParam and passed between components as a Parcelable.
 */
package th.co.bribeza.kyc_lib.model

import android.os.Parcel
import android.os.Parcelable

class IDCardObject2() : Parcelable {
    var resultData: ResultData = ResultData()
    var resultCode: String = ""
    var resultMessage: String = ""
    var errorMessage: String = ""
    var reason: String = ""

    constructor(parcel: Parcel) : this() {
        // The nested object is read first, using ResultData's class loader so that its own creator
        // can be found. If the read returns null, a fresh empty ResultData takes its place, so
        // resultData is never null.
        resultData = parcel.readParcelable(ResultData::class.java.classLoader) ?: ResultData()
        resultCode = parcel.readString() ?: ""
        resultMessage = parcel.readString() ?: ""
        errorMessage = parcel.readString() ?: ""
        reason = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(resultData, flags)
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(errorMessage)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IDCardObject2> {
        override fun createFromParcel(parcel: Parcel): IDCardObject2 {
            return IDCardObject2(parcel)
        }

        override fun newArray(size: Int): Array<IDCardObject2?> {
            return arrayOfNulls(size)
        }
    }
}
