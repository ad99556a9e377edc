/*
 * Describes one saved payment card as sent by the server. Gson maps each JSON key onto a field,
 * with "_id" going to id, and Parcelize lets the object travel in Bundles and Intents. Every
 * server field is nullable, so a missing key leaves null.
 */
package th.com.braravia.android.common.module.payment.api.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * isCheckedCard has no SerializedName, so Gson matches it only by its own field name. It starts
 * false when built in Kotlin. Because it is a var, callers can flip it in place, and Parcelize
 * carries it in the parcel.
 */
@Keep
@Parcelize
data class CreditCardData(
    @SerializedName("_id") var id: String?,
    @SerializedName("cardReferenceId") var cardReferenceId: String?,
    @SerializedName("profileMobileId") var profileMobileId: String?,
    @SerializedName("isDefault") var isDefault: Boolean?,
    @SerializedName("cardNumber") var cardNumber: String?,
    @SerializedName("cardHolderName") var cardHolderName: String?,
    @SerializedName("cardType") var cardType: String?,
    @SerializedName("cardName") var cardName: String?,
    @SerializedName("privateId") var privateId: String?,
    @SerializedName("recurringFlag") var recurringFlag: String?,
    @SerializedName("cardExpire") var cardExpire: String?,
    @SerializedName("method") var method: String?,
    @SerializedName("isAvailable") var isAvailable: Boolean?,
    @SerializedName("isDefaultOntop") var isDefaultOntop: Boolean?,
    @SerializedName("isExpire") var isExpire: Boolean?,
    var isCheckedCard: Boolean = false
) : Parcelable
