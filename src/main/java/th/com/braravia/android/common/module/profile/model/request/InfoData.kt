/*
 * Mutable Parcelable pair of nullable email and tel fields, both defaulting to empty strings.
 */
package th.com.braravia.android.common.module.profile.model.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class InfoData(
    var email: String? = "",
    var tel: String? = ""
) : Parcelable
