/*
 * Gson container that reads the JSON "avatars" array into AvatarsInfoList items, parcelable for
 * passing between components.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AvatarInfoData(
    @SerializedName("avatars")
    val avatars: ArrayList<AvatarsInfoList>
): Parcelable
