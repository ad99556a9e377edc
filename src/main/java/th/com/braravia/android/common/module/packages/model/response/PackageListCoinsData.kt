/*
 * Holds the coin list that Gson reads from the JSON key listCoins.
 */
package th.com.braravia.android.common.module.packages.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The empty-list default applies only when Kotlin code omits the argument.
 */
@Parcelize
@Keep
data class PackageListCoinsData(
    @SerializedName("listCoins")
    var listCoins: ArrayList<ListCoinsData> = arrayListOf()
) : Parcelable
