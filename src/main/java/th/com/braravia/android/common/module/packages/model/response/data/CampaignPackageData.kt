/*
 * Holds one campaign package record that Gson fills from JSON and that Parcelize makes Parcelable.
 * @SerializedName maps each JSON key, such as "_id" or "ontopPackageIds", to its Kotlin property.
 */
package th.com.braravia.android.common.module.packages.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.module.sub.StringData

@Keep
@Parcelize
data class CampaignPackageData(
        @SerializedName("_id")
        var id: String?,
        @SerializedName("campaignId")
        var campaignId: CampaignIdData?,
        @SerializedName("mainPackageId")
        var mainPackageId: PackageIdData?,
        @SerializedName("ontopPackageIds")
        var ontopPackagesId: MutableList<PackageIdData> = mutableListOf(),
        @SerializedName("templatePackageId")
        var templatePackageId: PackageIdData,
        @SerializedName("priority")
        var priority: String?,
        @SerializedName("details")
        var details: MutableList<StringData>?
) : Parcelable
