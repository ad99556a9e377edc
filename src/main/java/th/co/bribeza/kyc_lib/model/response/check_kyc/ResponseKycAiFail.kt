/*
 * Parcelable holder for the "number" and "lastReason" JSON fields.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResponseKycAiFail(
    @SerializedName("number")
    val number: String? = "",

    @SerializedName("lastReason")
    val lastReason: String? = "",
) : Parcelable
