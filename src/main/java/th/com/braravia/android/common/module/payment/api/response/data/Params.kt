/*
 * Holds one nullable name and value pair, read by Gson from "name" and "value" and passable in a
 * Parcel.
 */
package th.com.braravia.android.common.module.payment.api.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Params(
    @SerializedName("name") val name: String?,
    @SerializedName("value") val value: String?
) : Parcelable
