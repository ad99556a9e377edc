/*
 * Wraps the single remainingVerifyIdCard value of the flow's idcard entry, kept as a nullable
 * String rather than a number.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The default is an empty string, but an explicit JSON null is still stored as null, so readers
 * must handle both.
 */
@Parcelize
@Keep
data class ResponseDataIdCard(
    @SerializedName("remainingVerifyIdCard")
    val remainingVerifyIdCard: String? = "",
) : Parcelable
