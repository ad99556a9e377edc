/*
 * Holds a user profile as one immutable value that Room stores as a table row and Android can pass
 * between components as a Parcelable, with @Parcelize generating the parcel code from the
 * constructor properties. Because uid defaults to 1, every instance built without an explicit uid
 * carries the same primary key.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * statusId, smsName and the seven Boolean flags have no default, so every construction must pass
 * them; the nullable text fields default to an empty string, yet null can still be passed and
 * stored.
 */
@Keep
@Entity
@Parcelize
data class ProfileInfo(

    @PrimaryKey val uid: Int = 1,

    @ColumnInfo val statusId: String,

    @ColumnInfo val nuMobileNo: String? = "",

    @ColumnInfo val recurringDate: String? = "",

    @ColumnInfo val recurringFlag: String? = "",

    @ColumnInfo val recurringCardMethod: String? = "",

    @ColumnInfo val referralLink: String? = "",

    @ColumnInfo val referralCode: String? = "",

    @ColumnInfo val smsLanguage: String? = "",

    @ColumnInfo val activeDate: String? = "",

    @ColumnInfo val firstName: String? = "",

    @ColumnInfo val lastName: String? = "",

    @ColumnInfo val email: String? = "",

    @ColumnInfo val birthDateEn: String? = "",

    @ColumnInfo val contactMobileNo: String? = "",

    @ColumnInfo val citizenId: String? = "",

    @ColumnInfo val idCard: String? = "",

    @ColumnInfo val number: String? = "",

    @ColumnInfo val road: String? = "",

    @ColumnInfo val postalCode: String? = "",

    @ColumnInfo val province: String? = "",

    @ColumnInfo val district: String? = "",

    @ColumnInfo val subDistrict: String? = "",

    @ColumnInfo val simplifiedAddress: String? = "",

    @ColumnInfo val isMaxSpeed: Boolean,

    @ColumnInfo val isModelPoint: Boolean,

    @ColumnInfo val isCoinShop: Boolean,

    @ColumnInfo val isTourHome: Boolean,

    @ColumnInfo val isTourShop: Boolean,

    @ColumnInfo val isTourMission: Boolean,

    @ColumnInfo val isTourToggle: Boolean,

    @ColumnInfo val smsName: String
) : Parcelable
