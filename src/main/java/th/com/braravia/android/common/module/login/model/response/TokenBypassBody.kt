/*
 * Carries one required mobile number, which Gson writes under the key mobileNo. The class can also
 * be parcelled.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class TokenBypassBody(
    @SerializedName("mobileNo")
    var mobileNo: String
):Parcelable
