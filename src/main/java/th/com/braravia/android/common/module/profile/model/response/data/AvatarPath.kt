/*
 * Holds five media path strings for one avatar, each read by Gson from the JSON key of the same
 * name, and can be passed in a Parcel or Bundle.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AvatarPath(
    @SerializedName("movie")
    val movie: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("background")
    val background: String,

    @SerializedName("profileImage")
    val profileImage: String,

    @SerializedName("thumbnail")
    val thumbnail: String
):Parcelable
