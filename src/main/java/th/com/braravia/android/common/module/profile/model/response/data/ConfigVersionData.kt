/*
 * Carries a numeric version and a link from JSON, plus versionStore, the only nullable field,
 * which is null when the key is absent.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Keep
@Parcelize
data class ConfigVersionData(
    @SerializedName("version")
    val version: Int,
    @SerializedName("link")
    val link: String,
    @SerializedName("versionStore")
    val versionStore: String?
) : Parcelable
