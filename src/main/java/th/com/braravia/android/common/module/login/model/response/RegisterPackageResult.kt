/*
 * Gson model for registration package details: package names, a status code and a
 * campaign-availability flag, parcelable.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The fields are nullable but default to an empty list, zero and false, so an absent key yields
 * these values rather than null.
 */
@Keep
@Parcelize
data class RegisterPackageResult(
        @SerializedName("mobilePackage")
        val mobilePackage: List<String>? = emptyList(),
        @SerializedName("statusCode")
        val statusCode: Int? = 0,
        @SerializedName("isCampaignUnavailable")
        val isCampaignUnavailable: Boolean? = false
) : Parcelable
