/*
 * Holds one package entry from a profile response. Gson fills it from the JSON keys named in each
 * SerializedName, and it travels between Android components as a Parcelable whose code Parcelize
 * generates. @Keep keeps the class and its members through code shrinking.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.module.packages.model.response.data.PackageIdData
import th.com.braravia.android.common.module.sub.StringData

/**
 * Three parameters have no default, so there is no no-argument constructor. Gson then builds
 * instances without calling a constructor, and keys missing from the JSON stay null instead of
 * taking these defaults.
 */
@Keep
@Parcelize
data class ProfilePackageMobileData(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("statusId")
    var statusId: Int? = 0,
    @SerializedName("campaignId")
    var campaignId: String? = "",
    @SerializedName("startDate")
    val startDate: String? = "",
    @SerializedName("endDate")
    val endDate: String? = "",
    @SerializedName("recurringDate")
    val recurringDate: String? = "",
    @SerializedName("isCancelPackageStatus")
    val isCancelPackageStatus: Boolean? = false,
    @SerializedName("isShouldShowOneTime")
    val isShouldShowOneTime: Boolean? = false,
    @SerializedName("isShouldShowRetry")
    val isShouldShowRetry: Boolean? = false,
    @SerializedName("retryEndDate")
    val retryEndDate: String? = "",
    @SerializedName("recurringDetail")
    val recurringDetail: RecurringDetail?,
    @SerializedName("unit")
    val unit: StringData? = null,
    @SerializedName("packageId")
    var packageId: PackageIdData?,
    @SerializedName("recurringExpireBillingDate")
    var recurringExpireBillingDate: String?
) : Parcelable {

}
