package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.module.sub.PackageImagesData
import th.com.braravia.android.common.module.sub.StringData
import th.com.braravia.android.common.module.sub.ValueData

/**
 * One favourite item: a package (with its images) or a privilege (with its banner).
 */
@Keep
@Parcelize
data class FavouriteList(
    @SerializedName("itemId")
    var itemId: String = "",
    @SerializedName("itemType")
    var itemType: Int? = null,
    @SerializedName("imageBanner")
    var imageBanner: String? = null,
    @SerializedName("packageImages")
    var packageImages: PackageImagesData? = null,
    // The package's own details, as in PackageIdData; absent for a privilege.
    @SerializedName("name")
    val name: StringData? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("subType")
    val subType: String = "0",
    @SerializedName("price")
    val price: ValueData = ValueData(null, null, null),
    @SerializedName("speed")
    val speed: ValueData = ValueData(null, null, null),
    @SerializedName("duration")
    val duration: Int? = null,
    // An empty value means no data cap (unlimited internet).
    @SerializedName("dataVolume")
    val dataVolume: ValueData = ValueData("", null, null),
    @SerializedName("voice")
    val voice: ValueData = ValueData(null, null, null),
    @SerializedName("sms")
    val sms: ValueData = ValueData(null, null, null),
    @SerializedName("flagImage")
    val flagImage: String? = null
) : Parcelable
