/*
 * Rebuilds PayPackData from a Parcel by reading three strings and two ints in the exact order
 * writeToParcel wrote them.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import android.os.Parcel
import android.os.Parcelable

class PayPackDataCreator : Parcelable.Creator<PayPackData> {
    override fun createFromParcel(parcel: Parcel): PayPackData {
        // If readString returns null, its as String cast throws, so a parcel holding a null string
        // fails here.
        return PayPackData(
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readInt(),
            parcel.readString() as String,
            parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<PayPackData?> {
        return arrayOfNulls(size)
    }
}
