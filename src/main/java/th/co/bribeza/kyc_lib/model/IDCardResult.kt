/*
 * Holds the text fields read from an ID card, plus a nested Confidence and ExtendAddressTh, and
 * carries them across Android Parcels. writeToParcel writes every property in one fixed sequence,
 * and the Parcel constructor reads them back in that same sequence, so the two must always be
 * changed together. Android uses CREATOR to rebuild instances from a Parcel. Every string property
 * starts empty, and a null read from the Parcel is replaced by an empty string or a fresh nested
 * object, so no property is null after unparcelling.
 */
package th.co.bribeza.kyc_lib.model

import android.os.Parcel
import android.os.Parcelable

class IDCardResult() : Parcelable {
    var cardNumber = ""
    var laserNumber = ""
    var dateOfBirthTh = ""
    var idNumber = ""
    var dateOfIssueTh = ""
    var confidence: Confidence = Confidence()
    var dateOfBirthEn = ""
    var serialNumber = ""
    var nameTh = ""
    var extendAddressTh: ExtendAddressTh = ExtendAddressTh()
    var religionTh = ""
    var dateOfExpiryTh = ""
    var portrait = ""
    var addressTh = ""
    var dateOfIssueEn = ""
    var firstNameEn = ""
    var lastNameEn = ""
    var dateOfExpiryEn = ""

    /**
     * Nearly every property is a String, so a read that is out of step with writeToParcel raises
     * no error. It silently puts, for example, the idNumber value into dateOfIssueTh.
     */
    constructor(parcel: Parcel) : this() {
        // cardNumber and laserNumber are written and read last, after dateOfExpiryEn.
        dateOfBirthTh = parcel.readString() ?: ""
        idNumber = parcel.readString() ?: ""
        dateOfIssueTh = parcel.readString() ?: ""
        // The class loader of Confidence is passed so the nested object can be recreated. A null
        // entry falls back to a new default Confidence.
        confidence = parcel.readParcelable(Confidence::class.java.classLoader) ?: Confidence()
        dateOfBirthEn = parcel.readString() ?: ""
        serialNumber = parcel.readString() ?: ""
        nameTh = parcel.readString() ?: ""
        extendAddressTh =
                parcel.readParcelable(ExtendAddressTh::class.java.classLoader) ?: ExtendAddressTh()
        religionTh = parcel.readString() ?: ""
        dateOfExpiryTh = parcel.readString() ?: ""
        portrait = parcel.readString() ?: ""
        addressTh = parcel.readString() ?: ""
        dateOfIssueEn = parcel.readString() ?: ""
        firstNameEn = parcel.readString() ?: ""
        lastNameEn = parcel.readString() ?: ""
        dateOfExpiryEn = parcel.readString() ?: ""
        cardNumber = parcel.readString() ?: ""
        laserNumber = parcel.readString() ?: ""
    }

    /**
     * The flags are passed on to the two nested writeParcelable calls, so the nested objects are
     * written under the same flags as this one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateOfBirthTh)
        parcel.writeString(idNumber)
        parcel.writeString(dateOfIssueTh)
        parcel.writeParcelable(confidence, flags)
        parcel.writeString(dateOfBirthEn)
        parcel.writeString(serialNumber)
        parcel.writeString(nameTh)
        parcel.writeParcelable(extendAddressTh, flags)
        parcel.writeString(religionTh)
        parcel.writeString(dateOfExpiryTh)
        parcel.writeString(portrait)
        parcel.writeString(addressTh)
        parcel.writeString(dateOfIssueEn)
        parcel.writeString(firstNameEn)
        parcel.writeString(lastNameEn)
        parcel.writeString(dateOfExpiryEn)
        parcel.writeString(cardNumber)
        parcel.writeString(laserNumber)
    }

    /**
     * Returns 0, so this object reports no special content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for the Parcelable machinery to find it. newArray only
     * allocates an array filled with nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<IDCardResult> {
        override fun createFromParcel(parcel: Parcel): IDCardResult {
            return IDCardResult(parcel)
        }

        override fun newArray(size: Int): Array<IDCardResult?> {
            return arrayOfNulls(size)
        }
    }
}
