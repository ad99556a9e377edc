/*
 * Holds one notification as a Room table row that can also travel in a Parcel; every field is a
 * stored column, including the mutable selected flag.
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
data class NotificationData(
    @PrimaryKey
    val uid: Int = 0,
    @ColumnInfo
    val category: String,
    @ColumnInfo
    val createAt: String,
    @ColumnInfo
    val isReaded: Boolean,
    @ColumnInfo
    val isShow: Boolean,
    @ColumnInfo
    val phoneNumber: String,
    @ColumnInfo
    val titleTh: String,
    @ColumnInfo
    val titleEn: String,
    @ColumnInfo
    val url: String,
    @ColumnInfo
    var selected: Boolean = false
) : Parcelable {
    /**
     * Puts each field on its own line, starting with a newline, and wraps every value in single
     * quotes.
     */
    override fun toString(): String {
        return "\n uid=\'${uid}\'\n category=\'${category}\'\n createAt=\'${createAt}\'\n isReaded=\'${isReaded}\'\n isShow=\'${isShow}\'\n phoneNumber=\'${phoneNumber}\'\n titleTh=\'${titleTh}\'\n titleEn=\'${titleEn}\'\n url=\'${url}\'\n selected=\'${selected}\'"
    }
}
