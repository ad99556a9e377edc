/*
 * Pairs a method with payFor, preset to setdefault, as one parcelable Gson value; both fields are
 * non-null.
 */
package th.com.braravia.android.common.module.payment.api.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SetDefaultSuperDuperBody(
    @SerializedName("method") var method: String = "",
    @SerializedName("payFor") var payFor: String = "setdefault"
) : Parcelable
