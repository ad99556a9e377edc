/*
 * Groups the optional per-step results of a check-KYC flow response, with one nullable nested
 * object per JSON key, mapped by Gson and passed between Android components as a Parcelable.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every step defaults to null, so a key missing from the JSON leaves that step null and callers
 * must null-check each one before use.
 */
@Parcelize
@Keep
data class ResponseDataFlow(
    @SerializedName("idcard")
    val idcard: ResponseDataIdCard? = null,
    @SerializedName("backIdcard")
    val backIdcard: ResponseDataBackIdcard? = null,
    @SerializedName("selfie")
    val selfie: ResponseDataSelfie? = null,
    @SerializedName("updateMobileNo")
    val updateMobileNo: ResponseDataUpdateMobileNo? = null,
) : Parcelable
