/*
 * Holds a level with current and capacity experience, all typed as strings, so any arithmetic on
 * them needs parsing first; Gson fills it and Parcelize parcels it.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ExperienceData
(
    @SerializedName(value = "level")
    val level: String,

    @SerializedName(value = "currentExp")
    val currentExp: String,

    @SerializedName(value = "capacityExp")
    val capacityExp: String

): Parcelable
