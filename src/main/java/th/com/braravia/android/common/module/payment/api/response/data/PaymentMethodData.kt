/*
 * Tells which payment methods are on offer, one Boolean flag per method, with a nested object for
 * each internet or mobile banking option. Gson maps the hyphenated JSON keys through
 * SerializedName, because hyphens can't appear in Kotlin names.
 */
package th.com.braravia.android.common.module.payment.api.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * This is a plain class rather than a data class, so two instances never compare equal by their
 * flags.
 */
@Keep
@Parcelize
class PaymentMethodData(
    @SerializedName("credit-card") var creditCard: Boolean = false,
    @SerializedName("debit-card") var debitCard: Boolean = false,
    @SerializedName("rabbit-line-pay") var rabbitLinePay: Boolean = false,
    @SerializedName("qrcode-pay") var qrcodePay: Boolean = false,
    @SerializedName("we-card") var weCard: Boolean = false,
    @SerializedName("internet-mobile-banking") var internetMobileBankingData: InternetMobileBankingData?
) : Parcelable {
    /**
     * Each bank flag defaults to false, so a bank the JSON leaves out reads as unavailable.
     */
    @Keep
    @Parcelize
    class InternetMobileBankingData(
        @SerializedName("nbank") var nbank: Boolean = false,
        @SerializedName("ktb") var ktb: Boolean = false,
        @SerializedName("bay") var bay: Boolean = false,
        @SerializedName("scb") var scb: Boolean = false,
        @SerializedName("uob") var uob: Boolean = false,
        @SerializedName("bbl") var bbl: Boolean = false,
        @SerializedName("kbank") var kbank: Boolean = false
    ) : Parcelable
}
