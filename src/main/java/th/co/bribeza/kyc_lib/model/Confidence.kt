/*
 * Holds sixteen text fields for one ID-card reading and moves them across Android Parcels;
 * Confidence.setParam fills it from the JSON "confidence" object under the same keys as the card
 * fields. The Parcel constructor and writeToParcel must list the fields in the same sequence,
 * because a Parcel carries only values and no field names.
 */
package th.co.bribeza.kyc_lib.model

import android.os.Parcel
import android.os.Parcelable

class Confidence() : Parcelable {
    var cardNumber: String = ""
    var laserNumber: String = ""
    var dateOfBirthTh: String = ""
    var idNumber: String = ""
    var dateOfIssueTh: String = ""
    var dateOfBirthEn: String = ""
    var serialNumber: String = ""
    var nameTh: String = ""
    var religionTh: String = ""
    var dateOfExpiryTh: String = ""
    var portrait: String = ""
    var addressTh: String = ""
    var dateOfIssueEn: String = ""
    var firstNameEn: String = ""
    var lastNameEn: String = ""
    var dateOfExpiryEn: String = ""

    /**
     * Reads in the sequence writeToParcel writes, which puts cardNumber and laserNumber last even
     * though they are declared first. A null read becomes an empty string, so no field is null
     * after unparceling.
     */
    constructor(parcel: Parcel) : this() {
        dateOfBirthTh = parcel.readString() ?: ""
        idNumber = parcel.readString() ?: ""
        dateOfIssueTh = parcel.readString() ?: ""
        dateOfBirthEn = parcel.readString() ?: ""
        serialNumber = parcel.readString() ?: ""
        nameTh = parcel.readString() ?: ""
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateOfBirthTh)
        parcel.writeString(idNumber)
        parcel.writeString(dateOfIssueTh)
        parcel.writeString(dateOfBirthEn)
        parcel.writeString(serialNumber)
        parcel.writeString(nameTh)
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
     * Zero tells Android that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this object up by the name CREATOR to rebuild instances from a Parcel;
     * newArray returns an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<Confidence> {
        override fun createFromParcel(parcel: Parcel): Confidence {
            return Confidence(parcel)
        }

        override fun newArray(size: Int): Array<Confidence?> {
            return arrayOfNulls(size)
        }
    }
}
