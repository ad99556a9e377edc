/*
 * Parcelable record of an item id, item type and method, all with defaults.
 */
package th.com.braravia.android.common.module.profile.model.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class FavoriteConfigBody(
    val itemId: String = "",
    val itemType: String = "",
    val method: String = "all"
) : Parcelable
