/*
 * Carries a segment name with its English and Thai descriptions; Gson fills it from JSON, and
 * Parcelize lets it pass between Android components.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class DescriptionArr
(

    @SerializedName(value = "segment")
    var segment: String,

    @SerializedName(value = "descEN")
    var descEN: String,

    @SerializedName(value = "descTH")
    var descTH: String

): Parcelable
