/*
 * Models the package payload that Gson reads from JSON, with each list bound to the key in its
 * @SerializedName and made Parcelable for passing between Android components.
 */
package th.com.braravia.android.common.module.packages.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.module.packages.model.response.data.CampaignPackageData
import th.com.braravia.android.common.module.packages.model.response.data.PackageIdData

/**
 * Every list is nullable, so an absent key yields null rather than an empty list.
 */
@Parcelize
@Keep
data class PackageData(@SerializedName("ontopForBuyPackages")
                       var ontopForBuyPackages: List<PackageIdData>?,
                       @SerializedName("ontopIRForBuyPackages")
                       var ontopIRForBuyPackages: List<PackageIdData>?,
                       @SerializedName("campaignPackages")
                       var campaignPackages: List<CampaignPackageData>?) : Parcelable
