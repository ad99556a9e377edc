/*
 * Holds only the nullable numeric status code of a profile info reply, which defaults to 0, and is
 * parcelable.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ProfileInfoResult(
    @SerializedName("statusCode")
    val statusCode: Int? = 0
) : Parcelable
