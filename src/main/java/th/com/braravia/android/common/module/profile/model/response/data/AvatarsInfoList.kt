/*
 * Holds an avatar's model record and its accessory strings, mapped by Gson from the JSON keys
 * "model" and "accessory".
 */
package th.com.braravia.android.common.module.profile.model.response.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Keep
@Parcelize
data class AvatarsInfoList(
        @SerializedName("model")
        val model: AvatarsList,
        @SerializedName("accessory")
        val accessory: ArrayList<String>
) : Parcelable
