/*
 * Carries a mobile number and an email under the JSON keys mobileNo and email, parcelable as one
 * object.
 */
package th.com.braravia.android.common.module.login.model.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to empty strings, so either may be omitted when constructing.
 */
@Parcelize
@Keep
class SendOTPBody(
        @SerializedName("mobileNo") var mobileNo: String = "",
        @SerializedName("email") var email: String = ""
) : Parcelable
