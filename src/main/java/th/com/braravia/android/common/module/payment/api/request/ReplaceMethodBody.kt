/*
 * Bundles a mobile number, method and card type into one Gson-serialized, parcelable value.
 */
package th.com.braravia.android.common.module.payment.api.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Fields default to empty strings but stay nullable, so null is still possible.
 */
@Keep
@Parcelize
data class ReplaceMethodBody(
    @SerializedName("mobileNo") var mobileNo: String? = "",
    @SerializedName("method") var method: String? = "",
    @SerializedName("cardType") var cardType: String? = ""
) : Parcelable
