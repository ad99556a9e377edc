/*
 * Carries the outcome of an ID card check, filled by Gson from the JSON keys given in
 * @SerializedName, and passed between Android components as a Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.module.sub.StringData

@Keep
@Parcelize
data class VerifyIDCardData(
        @SerializedName("isVerified")
        val isVerified: Boolean,
        @SerializedName("isExceedLimit")
        val isExceedLimit: Boolean,
        @SerializedName("numberOfTime")
        val numberOfTime: Int,
        @SerializedName("message")
        val message: StringData
) : Parcelable
