/*
 * Holds one payment gateway result that Gson fills from JSON, matching keys through each
 * SerializedName, and that can be passed between Android components as a Parcelable.
 */
package th.com.braravia.android.common.module.payment.api.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable with no default, so a key missing from the JSON leaves its field null.
 */
@Keep
@Parcelize
data class PaymentGateWayData(
    @SerializedName("amountNet")
    var amountNet: Double?,

    @SerializedName("transactionId")
    var transactionId: String?,

    @SerializedName("payFor")
    var payFor: String?,

    @SerializedName("statusId")
    var statusId: Int?,

    @SerializedName("method")
    var method: String?,

    @SerializedName("endDate")
    var endDate: String?,

    @SerializedName("freeCrystal")
    var freeCrystal: String?
) : Parcelable
