/*
 * Holds the single string Gson reads from the capitalised JSON key "Message", parcelable for
 * passing on.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AvatarUpdateData(
        @SerializedName("Message")
        val Message: String
): Parcelable
