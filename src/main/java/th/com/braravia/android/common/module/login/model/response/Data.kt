/*
 * Gson-parsed, Parcelable pair of shipping and billing addresses, each carried as a single string.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Data(
    @SerializedName("shippingAddress")
    val shippingAddress: String? = "",
    @SerializedName("billingAddress")
    val billingAddress: String? = ""
) : Parcelable
