/*
 * Request body holding one modelId string, with Parcelable code generated by @Parcelize.
 */
package th.com.braravia.android.common.module.profile.model.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class UpdateAvatarBody(val modelId: String) : Parcelable
