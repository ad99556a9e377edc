/*
 * Describes a category by id, type and name; unlike Category, the name is a StringData object and
 * the id key is "categoryId", and all fields are var.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

import th.com.braravia.android.common.module.sub.StringData

@Keep
@Parcelize
data class CategoryInside(
        @SerializedName("categoryId")
        var categoryId: String,
        @SerializedName("categoryType")
        var categoryType: String,
        @SerializedName("cateName")
        var cateName: StringData
) : Parcelable
