/*
 * Same shape for a response whose "avatars" array Gson reads into AvatarsList items; Parcelize
 * writes the list into a Parcel.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AvatarListData(
    @SerializedName("avatars")
    val avatars: ArrayList<AvatarsList>
): Parcelable
