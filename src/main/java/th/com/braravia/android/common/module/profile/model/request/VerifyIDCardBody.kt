/*
 * Request body holding one idCard string, parcelable through the code generated by @Parcelize.
 */
package th.com.braravia.android.common.module.profile.model.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class VerifyIDCardBody(val idCard: String) : Parcelable
