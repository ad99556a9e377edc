/*
 * Wraps a single IDCardResult so it can travel through a Parcel as one nested parcelable. A null
 * read on unparcelling falls back to an empty IDCardResult.
 */
package th.co.bribeza.kyc_lib.model

import android.os.Parcel
import android.os.Parcelable

class OcrResult() : Parcelable {
    var result: IDCardResult = IDCardResult()

    constructor(parcel: Parcel) : this() {
        result = parcel.readParcelable(IDCardResult::class.java.classLoader) ?: IDCardResult()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to rebuild an OcrResult, and it delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<OcrResult> {
        override fun createFromParcel(parcel: Parcel): OcrResult {
            return OcrResult(parcel)
        }

        override fun newArray(size: Int): Array<OcrResult?> {
            return arrayOfNulls(size)
        }
    }
}
