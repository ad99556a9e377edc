/*
 * Describes one avatar model from JSON: its path, id, name and description, type and status codes,
 * and its timestamps held as strings.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Keep
@Parcelize
data class AvatarsList(
        @SerializedName("path")
        val path: AvatarPath,
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("type")
        val type: Int,
        @SerializedName("statusId")
        val statusId: Int,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("updatedAt")
        val updatedAt: String,
        @SerializedName("__v")
        val v: Int
) : Parcelable
