/*
 * Holds wallet balances, level and experience values as one Room table row, which can also be
 * passed between Android components as a Parcelable. Its own toString prints each field on a
 * separate line for logging.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Keep
@Entity
@Parcelize
data class ProfileWalletInfo(
    @PrimaryKey val uid: Int = 1,
    @ColumnInfo val coin: String,
    @ColumnInfo val point: Int,
    @ColumnInfo val crystal: String,
    @ColumnInfo val level: Int,
    @ColumnInfo val currentExp: Int,
    @ColumnInfo val capacityExp: Int,
    @ColumnInfo val pointSum: Int = 0,
    @ColumnInfo val pointExpiredDate: String = "",
    @ColumnInfo val crystalExpiredDate: String = "",
    @ColumnInfo val expiredPoint: String = "",
    @ColumnInfo val expireCrystal: String = ""
) : Parcelable {

    /**
     * Builds a multi-line string with each value in quotes, so point 5 yields a line "point='5'".
     * The label for expireCrystal is expire_crystal, and that line comes before
     * crystalExpiredDate.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append("\n uid='").append(uid).append("',")
            append("\n coin='").append(coin).append("'")
            append("\n point='").append(point).append("'")
            append("\n crystal='").append(crystal).append("'")
            append("\n level='").append(level).append("'")
            append("\n currentExp='").append(currentExp).append("'")
            append("\n capacityExp='").append(capacityExp).append("'")
            append("\n pointSum='").append(pointSum).append("'")
            append("\n pointExpiredDate='").append(pointExpiredDate).append("'")
            append("\n expire_crystal='").append(expireCrystal).append("'")
            append("\n crystalExpiredDate='").append(crystalExpiredDate).append("'")
            append("\n expiredPoint='").append(expiredPoint).append("'")
        }.toString()
    }

}
