/*
 * Holds a payment request made of payFor, method and an optional metaData object. Gson maps each
 * field to its SerializedName key, and Parcelize lets the object be passed between Android
 * components.
 */
package th.com.braravia.android.common.module.payment.api.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class SuperDuperPayPaymentBody(
    @SerializedName("payFor")
    var payFor: String = "",
    @SerializedName("method")
    var method: String = "",
    @SerializedName("metaData")
    var metaData: MetaDataBody? = null
) : Parcelable
