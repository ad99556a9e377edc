/*
 * Mutable paging state that starts at page 1 with loading more allowed, parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Indexing(
        var isLoadMore: Boolean = true,
        var page: Int = 1
) : Parcelable
