/*
 * Holds one package record decoded from a JSON response and passed between Android components.
 * Gson fills each property from the JSON key named in its SerializedName, so a property name can
 * differ from its key, as when id fills packageId. Parcelize generates the Parcelable code from
 * the constructor properties, so each nested type, such as ValueData, StringData, PriceData,
 * PackageImagesData, CountryData and RemainingFreeUnitData, must be a type Parcelize can write.
 */
package th.com.braravia.android.common.module.packages.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.module.sub.PackageImagesData
import th.com.braravia.android.common.module.sub.PriceData
import th.com.braravia.android.common.module.sub.StringData
import th.com.braravia.android.common.module.sub.ValueData

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can build
 * the object through it, so a key missing from the JSON keeps its default: billingCycleCount stays
 * 12 and packageImages stays an empty PackageImagesData. A key sent as an explicit null still sets
 * null, so callers must handle null for every property. Keep stops code shrinking from removing or
 * renaming the class.
 */
@Keep
@Parcelize
data class PackageIdData(
    @SerializedName("id") val packageId: String? = "",
    @SerializedName("type") val type: Int? = 0,
    @SerializedName("subType") val subType: Int? = 0,
    @SerializedName("speed") val speed: ValueData? = null,
    @SerializedName("fupSpeed") val fupSpeed: ValueData? = null,
    @SerializedName("dataVolume") val dataVolume: ValueData? = null,
    @SerializedName("detail") val detail: StringData? = null,
    @SerializedName("price") val price: Int? = 0,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("statusId") val statusId: Int? = null,
    @SerializedName("dataBalance") val dataBalance: ValueData? = null,
    @SerializedName("displayName") val displayName: StringData? = null,
    @SerializedName("unit") val unit: StringData? = null,
    @SerializedName("notificationName") val notificationName: StringData? = null,
    @SerializedName("name") val name: String? = "",
    @SerializedName("recurringFlagPackage") val recurringFlagPackage: String? = "",
    @SerializedName("billingCycleCount") val billingCycleCount: Int? = 12,
    @SerializedName("matCode") val matCode: String? = "",
    @SerializedName("frequency") val frequency: String? = "",
    @SerializedName("hasWifi") val hasWifi: Boolean? = false,
    @SerializedName("activeWifi") val activeWifi: Boolean? = false,
    @SerializedName("specialFlag") val specialFlag: String? = "",
    @SerializedName("event") val event: String? = null,
    @SerializedName("durationObj") val durationObj: ValueData? = null,
    @SerializedName("icons") val icons: List<String>? = listOf(),
    @SerializedName("amount") val amount: Int? = 0,
    @SerializedName("packageImages") val packageImages: PackageImagesData? = PackageImagesData(),
    @SerializedName("flagImage") val flagImage: String? = "",
    @SerializedName("templateId") val templateId: String? = null,
    @SerializedName("remark") val remark: String? = "",
    @SerializedName("currency") val currency: PriceData? = PriceData(),
    @SerializedName("countries") val countries: List<CountryData>? = listOf(),
    @SerializedName("remainingFreeUnit") val remainingFreeUnit: RemainingFreeUnitData? = null
) : Parcelable
