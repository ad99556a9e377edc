/*
 * Holds a KYC check result that Gson fills from the JSON keys kyc, configDynamic, resultCode and
 * reason, and that can be passed between Android components as a Parcelable.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A key missing from the JSON leaves its default, null or empty, while an explicit JSON null makes
 * the field null, so readers must handle both.
 */
@Keep
@Parcelize
data class ResponseDataResultCheckKyc(

    @SerializedName("kyc")
	val kyc: ResponseDataKyc? = null,

    @SerializedName("configDynamic")
	val configDynamic: ResponseDataConfigDynamic? = null,

    @SerializedName("resultCode")
    val resultCode: String? = "",

    @SerializedName("reason")
    val reason: String? = "",

    ): Parcelable
