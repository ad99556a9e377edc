/*
 * Describes one reward entry parsed by Gson, with displayName and volumn held as StringData, and
 * passes between Android components as a Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.module.sub.StringData

/**
 * No parameter has a default, so there is no no-argument constructor, and a key absent from the
 * JSON leaves a String or StringData field null and a Boolean false.
 */
@Keep
@Parcelize
data class RewardData(
    @SerializedName("id")
    var id: String,
    @SerializedName("lastUpdate")
    var lastUpdate: String,
    @SerializedName("isUsed")
    var isUsed: Boolean,
    @SerializedName("redeem")
    var redeem: Boolean,
    @SerializedName("type")
    var type: String,
    @SerializedName("round")
    var round: String,
    @SerializedName("displayName")
    var displayName: StringData,
    @SerializedName("volumn")
    var volumn: StringData
): Parcelable
