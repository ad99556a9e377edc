/*
 * Request body for requestLoginGomo; all five fields are required non-null strings, and as a plain
 * class it has no generated equals, copy or toString.
 */
package th.com.braravia.android.common.module.login.model.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
class LoginBody(
    @SerializedName("authCode") var authCode: String,
    @SerializedName("clientId") var clientId: String,
    @SerializedName("redirectURL") var redirectURL: String,
    @SerializedName("platform") var platform: String,
    @SerializedName("ptsAppEnvironmentType") var ptsAppEnvironmentType: String
) : Parcelable
