/*
 * Carries the result code and description returned after a speed toggle change, read from the JSON
 * keys resultCode and resultDesc.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both fields are read-only and have no default.
 */
@Keep
@Parcelize
data class ToggleSpeedChangeData(
    @SerializedName("resultCode")
    val resultCode: String,

    @SerializedName("resultDesc")
    val resultDesc: String
) : Parcelable
