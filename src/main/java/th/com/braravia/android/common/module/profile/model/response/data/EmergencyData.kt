/*
 * Wraps a single result code from a response, read by Gson and passable between components as a
 * Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class EmergencyData
(

    @SerializedName(value = "resultCode")
    val resultCode: String = ""

): Parcelable
