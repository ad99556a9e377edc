package th.com.braravia.android.common.database.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * Room entity of the login_setting table: the quick-login settings of one mobile number (the PIN,
 * the session token and private id it unlocks, and whether PIN and biometric login are on).
 */
@Keep
@Entity(tableName = "login_setting")
@Parcelize
data class LoginSettingData(
    @PrimaryKey
    @ColumnInfo
    val mobileNo: String,
    @ColumnInfo
    val privateId: String,
    @ColumnInfo
    val pin: String,
    @ColumnInfo
    val token: String,
    @ColumnInfo
    val isActivePin: Boolean,
    @ColumnInfo
    val isActiveBio: Boolean
) : Parcelable
