/*
 * Holds a mobile-number check reply parsed by Gson; each field defaults to an empty string when
 * its key is absent.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable, so the reply can be passed between screens.
 */
@Parcelize
@Keep
class MobileCheckResponse(
    @SerializedName("statusCode")
    var statusCode : String = "",
    @SerializedName("message")
    var message : String = "",
    @SerializedName("error")
    var error : String = "",
    @SerializedName("link")
    var link : String = ""
): Parcelable
