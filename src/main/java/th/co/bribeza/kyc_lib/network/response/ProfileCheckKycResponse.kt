/*
 * Gson maps the check-KYC reply's JSON keys onto this Parcelable type, and @Keep stops shrinking
 * from removing it. Every field is nullable and has a default, either an empty string or null.
 */
package th.co.bribeza.kyc_lib.network.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import th.co.bribeza.kyc_lib.model.response.check_kyc.ResponseDataResultCheckKyc

@Keep
@Parcelize
data class ProfileCheckKycResponse(
    @SerializedName("resultCode")
    val resultCode: String? = "",

    @SerializedName("resultMessage")
    val resultMessage: String? = "",

    @SerializedName("errorMessage")
    val errorMessage: String? = "",

    @SerializedName("data")
    val data: ResponseDataResultCheckKyc? = null
) : Parcelable
