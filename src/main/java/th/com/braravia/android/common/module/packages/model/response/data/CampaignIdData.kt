/*
 * Holds one campaign record as parsed from JSON by Gson and passed between Android components as a
 * Parcelable; every property is nullable, so a key missing from the JSON leaves its property null.
 */
package th.com.braravia.android.common.module.packages.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CampaignIdData(
    @SerializedName("isDefault")
    var isDefault: Boolean?,

    @SerializedName("limit")
    var limit: Int?,

    @SerializedName("count")
    var count: Int?,

    @SerializedName("newUserOnly")
    var newUserOnly: Boolean?,

    @SerializedName("_id")
    var id: String?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("endDate")
    var endDate: String?,

    @SerializedName("billingCycleCount")
    var billingCycleCount: Int?,

    @SerializedName("ontopForBuyPackageId")
    var ontopForBuyPackageId: String?
) : Parcelable
