/*
 * Carries five payment-package values as a Parcelable so they can pass between Android components;
 * writeToParcel writes them in a fixed order that PayPackDataCreator must read back in that same
 * order.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PayPackData(
    val packagesId: String,
    val method: String,
    val position: Int,
    val mobilePackageId: String,
    val packageType: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(packagesId)
        out.writeString(method)
        out.writeInt(position)
        out.writeString(mobilePackageId)
        out.writeInt(packageType)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PayPackData> = PayPackDataCreator()
    }
}
