package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.module.sub.PackageImagesData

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
    var packageImages: PackageImagesData? = null
) : Parcelable
