/*
 * Points amount kept as text with its unit, read from JSON keys value and unit; value defaults to
 * "0".
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Points(
        @SerializedName("value")
        var value: String = "0",
        @SerializedName("unit")
        var unit: String
) : Parcelable
