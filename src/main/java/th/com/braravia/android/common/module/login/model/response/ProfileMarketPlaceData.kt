/*
 * Gson model that groups the address, package and profile-info results from one JSON payload,
 * parcelable so it can be passed in a Bundle or Intent.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so a no-argument constructor exists and each absent key stays
 * null.
 */
@Keep
@Parcelize
data class ProfileMarketPlaceData(
        @SerializedName("profileAddressResult")
        val profileAddressResult: ProfileAddressResult? = null,
        @SerializedName("registerPackageResult")
        val registerPackageResult: RegisterPackageResult? = null,
        @SerializedName("profileInfoResult")
        val profileInfoResult: ProfileInfoResult? = null
): Parcelable
