package th.com.braravia.android.common.extension

import android.os.Parcel
import android.os.Parcelable

/**
 * A Parcelable whose describeContents is 0; implementers write their fields in writeToParcel.
 */
interface KParcelable : Parcelable {
    /**
     * 0: the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int)
}

/**
 * A Parcelable.Creator that builds each object with create.
 */
inline fun <reified T> parcelableCreator(crossinline create: (Parcel) -> T) =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel) = create(source)
        // Slots start null; reified T gives the array its real element type.
        override fun newArray(size: Int) = arrayOfNulls<T>(size)
    }
