/*
 * Holds a person's profile fields as nullable strings, which Gson maps to the JSON keys given and
 * Parcelize lets pass through a Parcel.
 */
package th.com.braravia.android.common.module.login.model.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to an empty string except laserCode, which defaults to "-"; passing null
 * still stores null.
 */
@Parcelize
@Keep
data class ProfileInfoData(
    @SerializedName("tel") var tel: String? = "",
    @SerializedName("firstName") var firstName: String? = "",
    @SerializedName("lastName") var lastName: String? = "",
    @SerializedName("email") var email: String? = "",
    @SerializedName("idCardNumber") var idCardNumber: String? = "",
    @SerializedName("laserCode") var laserCode: String? = "-",
    @SerializedName("birthDate") var birthDate: String? = ""
) : Parcelable
