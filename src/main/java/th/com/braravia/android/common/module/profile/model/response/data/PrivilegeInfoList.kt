/*
 * Holds one privilege entry that Gson reads from JSON and that passes between Android components
 * as a Parcelable, with English and Thai text in paired fields.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so a JSON key that is absent stays null and each reader must check for
 * it.
 */
@Keep
@Parcelize
data class PrivilegeInfoList(
    @SerializedName("privInfoId")
    var privInfoId: String?,
    @SerializedName("points")
    var points: Points?,
    @SerializedName("brandNameEN")
    var brandNameEN: String?,
    @SerializedName("brandNameTH")
    var brandNameTH: String?,
    @SerializedName("featureEN")
    var featureEN: String?,
    @SerializedName("featureTH")
    var featureTH: String?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("ussdNo")
    var ussdNo: String?,
    @SerializedName("campaignType")
    var campaignType: String?,
) : Parcelable
