/*
 * Stores one avatar's media paths, name, description and id as a Room table row that can also
 * travel in a Parcel. The uid field is the table key and defaults to 1, so every object built
 * without a uid shares that same key.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * Room takes the table and column names from the class and property names, so renaming either
 * changes the stored schema.
 */
@Keep
@Entity
@Parcelize
data class AvatarEntityInfo(

        @PrimaryKey
        val uid: Int = 1,

        @ColumnInfo
        val movie: String,

        @ColumnInfo
        val image: String,

        @ColumnInfo
        val profileImage: String,

        @ColumnInfo
        val thumbnail: String,

        @ColumnInfo
        val background: String,

        @ColumnInfo
        val name: String,

        @ColumnInfo
        val description: String,

        @ColumnInfo
        val id: String,

        ): Parcelable {

        // Multi-line listing of the fields; uid is left out
        override fun toString(): String {
                return "\n movie='" + movie + "',\n image='" + image +
                        "'\n profileImage='" + profileImage + "'\n thumbnail='" + thumbnail +
                        "'\n background='" + background + "'\n name='" + name +
                        "'\n description='" + description + "'\n id='" + id + "'"
        }
}
