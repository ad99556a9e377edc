/*
 * Describes one history entry as Gson decodes it from JSON, combining plain transaction fields
 * with nested StringData and ValueData objects for its display name, detail and amount; @Parcelize
 * lets it be put into Intents or Bundles.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.module.sub.StringData
import th.com.braravia.android.common.module.sub.ValueData

/**
 * statusId and type stay raw integers and createdAt a raw string; no mapping or date parsing
 * happens here.
 */
@Keep
@Parcelize
data class ProfileHistoryData(
    @SerializedName("displayName") val displayName: StringData,
    @SerializedName("detail") val detail: StringData,
    @SerializedName("transactionId") val transactionId: String,
    @SerializedName("packageId") val packageId: String,
    @SerializedName("method") val method: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("amount") val amount: ValueData,
    @SerializedName("statusId") val statusId: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("categoryType") val categoryType: String,
    @SerializedName("isRetry") val isRetry: Boolean
) : Parcelable
