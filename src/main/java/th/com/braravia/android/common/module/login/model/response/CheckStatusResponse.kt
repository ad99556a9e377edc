/*
 * Parsed body of the check-status call, also Parcelable.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
class CheckStatusResponse(
    @SerializedName("statusCode")
    var statusCode: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("error")
    var error: String = ""
) : Parcelable
