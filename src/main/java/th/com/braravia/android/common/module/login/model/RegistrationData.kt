package th.com.braravia.android.common.module.login.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * What the open-SIM form collected, handed to the registration summary: the person, the address
 * (province, district and sub-district as their codes) and the SIM's main package.
 */
@Parcelize
@Keep
data class RegistrationData(
    var mobileNo: String? = "",
    var firstName: String? = "",
    var lastName: String? = "",
    var idCard: String? = "",
    var birthDay: String? = "",
    var postalCode: String? = "",
    var province: String? = "",
    var district: String? = "",
    var subDistrict: String? = "",
    var roadAlley: String? = "",
    var homeAddress: String? = "",
    var email: String? = "",
    var main: String? = "",
    var phone: String? = ""
) : Parcelable
