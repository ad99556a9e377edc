/*
 * Wraps the favourites list found under the JSON key "favorites"; Gson fills it, and Parcelize
 * parcels each FavouriteList element along with it.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

@Keep
@Parcelize
data class FavouriteData
(
    @SerializedName(value = "favorites")
    val favorites: ArrayList<FavouriteList>

): Parcelable
