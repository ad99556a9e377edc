/*
 * Carries a serial number and a method type under the JSON keys serialNo and methodType,
 * parcelable as one object.
 */
package th.com.braravia.android.common.module.login.model.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Neither field has a default, so both must be given when constructing.
 */
@Parcelize
@Keep
class VerifySerialBody(
    @SerializedName("serialNo") var serialNo: String,
    @SerializedName("methodType") var methodType: String
) : Parcelable
