/*
 * Carries the dynamic KYC settings: what happens on OCR, classify and DOPA failure, whether a call
 * drops at timeout, the channel type, ordered step names, a flow and a similarity value.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Only isDropCallAtTimeout is non-null, defaulting to true; channelType defaults to normal, and
 * the other fields default to empty strings or null.
 */
@Keep
@Parcelize
data class ResponseDataConfigDynamic(
    @SerializedName("requireOcrTextFail")
    val requireOcrTextFail: String? = "",

    @SerializedName("requireClassifyFail")
    val requireClassifyFail: String? = "",

    @SerializedName("requireDopaFail")
    val requireDopaFail: String? = "",

    @SerializedName("isDropCallAtTimeout")
    val isDropCallAtTimeout: Boolean = true,

    @SerializedName("channelType")
    val channelType: String? = "normal",

    @SerializedName("steps")
    val steps: ArrayList<String>? = null,

    @SerializedName("flow")
    val flow: ResponseDataFlow? = null,

    @SerializedName("similarityConfig")
    val similarityConfig: Double? = null,
) : Parcelable
