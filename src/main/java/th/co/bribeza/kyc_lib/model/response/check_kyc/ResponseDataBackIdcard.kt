/*
 * Carries the counts of remaining back-of-ID-card verification attempts and the input-mode flags,
 * read from JSON by Gson and passable between Android components as a Parcelable.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Field types are mixed: remaining counts are Strings except the laser one, an Int defaulting to
 * 0, and the laser flag is a Boolean.
 */
@Keep
@Parcelize
data class ResponseDataBackIdcard(
    @SerializedName("remainingVerifyCardBack")
    val remainingVerifyCardBack: String? = "",

    @SerializedName("isManualInput")
    val isManualInput: String? = "",

    @SerializedName("remainingVerifyManual")
    val remainingVerifyManual: String? = "",

    @SerializedName("isInputLaserID")
    val isInputLaserID: Boolean? = null,

    @SerializedName("remainingVerifyInputLaser")
    val remainingVerifyInputLaser: Int? = 0
) : Parcelable
