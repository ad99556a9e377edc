/*
 * Holds a package price, a discount and a price, all integers, together with the PackageIdData
 * they belong to, read by Gson and passable in a Parcel.
 */
package th.com.braravia.android.common.module.payment.api.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.module.packages.model.response.data.PackageIdData

/**
 * Every parameter has a default, so a no-argument instance has zero amounts and a
 * default-constructed PackageIdData.
 */
@Keep
@Parcelize
data class PackageDiscountData(
    @SerializedName("packagePrice") val packagePrice: Int = 0,
    @SerializedName("discount") val discount: Int = 0,
    @SerializedName("price") val price: Int = 0,
    @SerializedName("packageData") val packageData: PackageIdData = PackageIdData()
) : Parcelable
