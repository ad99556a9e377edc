/*
 * Mutable Parcelable record of device and app details, so fields can be set after construction.
 */
package th.com.braravia.android.common.module.profile.model.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * appName and platform start with fixed values, while model, token and version start empty.
 */
@Keep
@Parcelize
data class FcmSubscribeBody(
    var deviceModel: String = "",
    var deviceToken: String = "",
    var appName: String = "GOMO",
    var platform: String = "Android",
    var platformVersion: String = ""
) : Parcelable
