/*
 * Holds one privilege record from a profile response: Gson fills each property from the JSON key
 * named in its SerializedName annotation, and Parcelize generates the Parcelable code so the
 * object can be passed between Android components. Nullable Int and String fields default to 0 or
 * an empty string, and descriptionArr defaults to an empty list when built from Kotlin.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Keep keeps the class and its members through code shrinking. Several Kotlin names differ from
 * their JSON keys, for example "brandNameEN" maps to brandNameEn, so search by the annotation
 * value.
 */
@Keep
@Parcelize
data class PrivilegeInfoData(
    @SerializedName("transactionID") var transactionID: String,
    @SerializedName("privInfoId") var privInfoId: Int? = 0,
    @SerializedName("ussdNo") var ussdNo: String,
    @SerializedName("points") var points: Points,
    @SerializedName("categoryType") var categoryType: String,
    @SerializedName("categoryId") var categoryId: String? = "",
    @SerializedName("brandId") var brandId: Int? = 0,
    @SerializedName("quotaRemain") var quotaRemain: Int? = 0,
    @SerializedName("brandNameEN") var brandNameEn: String,
    @SerializedName("brandNameTH") var brandNameTh: String,
    @SerializedName("headLineEN") var headLineEn: String,
    @SerializedName("headLineTH") var headLineTh: String,
    @SerializedName("brandLogo") var brandLogo: String,
    @SerializedName("imageAll") var imageAll: List<String>,
    @SerializedName("defaultImg") var defaultImg: String,
    @SerializedName("privilegeInfoId") var privilegeInfoId: String,
    @SerializedName("activateDate") var activateDate: String,
    @SerializedName("deactivateDate") var deactivateDate: String,
    @SerializedName("segment") var segment: String,
    @SerializedName("locationEN") var locationEN: String,
    @SerializedName("locationTH") var locationTH: String,
    @SerializedName("conditionEN") var conditionEN: String,
    @SerializedName("conditionTH") var conditionTH: String,
    @SerializedName("descriptionArr") var descriptionArr: ArrayList<DescriptionArr> = arrayListOf()
) : Parcelable
