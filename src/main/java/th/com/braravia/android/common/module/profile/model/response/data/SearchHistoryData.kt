/*
 * Stores one past search as a Room table row keyed by its text, and also passes between components
 * as a Parcelable.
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
data class SearchHistoryData(
    @ColumnInfo
    @PrimaryKey
    val searchString: String,
    @ColumnInfo
    val createAt: String
) : Parcelable {
    /**
     * Starts with a newline and puts each field on its own line, so the result prints as a
     * multi-line block.
     */
    override fun toString(): String {
        return "\n searchString='$searchString'\n createAt='$createAt'"
    }
}
