/*
 * Wraps one mobilePackageId for a request, which Gson serializes under that key; Parcelize makes
 * it passable in a Bundle.
 */
package th.com.braravia.android.common.module.payment.api.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ConfigOntopRecurringBody(
    @SerializedName("mobilePackageId")
    val mobilePackageId: String,
) : Parcelable
