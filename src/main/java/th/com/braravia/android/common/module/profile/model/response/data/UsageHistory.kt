/*
 * Holds one usage-history record whose six fields are all nullable and mutable, and makes it
 * Parcelable through @Parcelize so it can travel in Android intents and bundles. Equality, hashing
 * and the string form are written out by hand over the same six fields in the same order.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.module.sub.StringData

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
@Parcelize
data class UsageHistory(
    var date: String?,
    var time: String?,
    var destination: String?,
    var countValue: String?,
    var countUnit: StringData?,
    var charge: String?
) : Parcelable {
    /**
     * Records are equal only when all six fields match; null matches null, and countUnit is
     * compared through StringData's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsageHistory) return false

        if (date != other.date) return false
        if (time != other.time) return false
        if (destination != other.destination) return false
        if (countValue != other.countValue) return false
        if (countUnit != other.countUnit) return false
        if (charge != other.charge) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, and each step multiplies by 31, so field order matters: with only
        // date set and hashing to 5, the result is 5·31^5.
        var result = date?.hashCode() ?: 0
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + (countValue?.hashCode() ?: 0)
        result = 31 * result + (countUnit?.hashCode() ?: 0)
        result = 31 * result + (charge?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Null fields print as "null".
        return "UsageHistory(date=$date, time=$time, destination=$destination, countValue=$countValue, countUnit=$countUnit, charge=$charge)"
    }
}
