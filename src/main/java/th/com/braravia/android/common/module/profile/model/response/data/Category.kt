/*
 * Pairs a category id with its name as read from JSON; both are var, so callers may change them
 * after parsing.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Keep
@Parcelize
data class Category(
        @SerializedName("cateId")
        var cateId: String,
        @SerializedName("cateName")
        var cateName: String
) : Parcelable
