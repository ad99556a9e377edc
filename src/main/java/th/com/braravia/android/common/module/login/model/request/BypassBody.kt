/*
 * Request body for requestLoginBypassOTP carrying mobile number, transaction id and code, each
 * nullable and empty by default.
 */
package th.com.braravia.android.common.module.login.model.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class BypassBody (

    @SerializedName("mobileNo") var mobileNo: String? = "",
    @SerializedName("transactionId") var transactionId:String? = "",
    @SerializedName("code") var code : String? = ""
    ):Parcelable{
    /**
     * Same as calling with all defaults.
     */
    constructor() : this(
        "",
        "",
        ""
    ) {
    }
}
