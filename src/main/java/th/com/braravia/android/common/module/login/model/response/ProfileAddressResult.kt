/*
 * Wraps a profile address reply: a Data payload plus a nullable numeric status code, parcelable
 * for Android hand-off.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ProfileAddressResult(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statusCode")
    val statusCode: Int? = 0
) : Parcelable
