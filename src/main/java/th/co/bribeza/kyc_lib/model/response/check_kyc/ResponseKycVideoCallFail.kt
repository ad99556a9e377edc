/*
 * Same two-field parcelable shape as ResponseKycAiFail, mapped from JSON.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResponseKycVideoCallFail(
    @SerializedName("number")
    val number: String? = "",

    @SerializedName("lastReason")
    val lastReason: String? = "",
) : Parcelable
