package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A friend invited by the user; isActive tells whether the friend's number is in use.
 */
@Keep
@Parcelize
data class FriendData(
    @SerializedName("displayName")
    var displayName: String? = null,
    @SerializedName("isActive")
    var isActive: String? = null
) : Parcelable
