/*
 * Holds the server's reply to a package purchase. Gson fills it from JSON by the annotated key
 * names, and Parcelize lets it travel in Bundles and Intents.
 */
package th.com.braravia.android.common.module.payment.api.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Parcelize
data class BuyPackageData(
    @SerializedName("message") val message: String,
    @SerializedName("endDate") val endDate: String?
) : Parcelable
