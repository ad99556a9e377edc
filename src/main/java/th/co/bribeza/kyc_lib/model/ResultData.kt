/*
 * Bundles an OcrResult with profileId and transactionId for passing through a Parcel.
 * writeToParcel writes the nested OcrResult first and then the two strings. The Parcel constructor
 * reads them in that same order, turning nulls into empty values.
 */
package th.co.bribeza.kyc_lib.model

import android.os.Parcel
import android.os.Parcelable

class ResultData() : Parcelable {
    var ocrResult: OcrResult = OcrResult()
    var profileId = ""
    var transactionId = ""

    constructor(parcel: Parcel) : this() {
        ocrResult = parcel.readParcelable(OcrResult::class.java.classLoader) ?: OcrResult()
        // Both ids are strings, so swapping their order on only one side would exchange the two
        // values without any error.
        profileId = parcel.readString() ?: ""
        transactionId = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ocrResult, flags)
        parcel.writeString(profileId)
        parcel.writeString(transactionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultData> {
        override fun createFromParcel(parcel: Parcel): ResultData {
            return ResultData(parcel)
        }

        override fun newArray(size: Int): Array<ResultData?> {
            return arrayOfNulls(size)
        }
    }
}
