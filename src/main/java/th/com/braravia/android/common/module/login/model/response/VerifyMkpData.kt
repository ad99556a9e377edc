package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The SIM a marketplace serial number belongs to.
 */
@Keep
@Parcelize
data class VerifyMkpData(
    @SerializedName("packageName")
    var packageName: String? = null,
    @SerializedName("mobileNoLeadingZero")
    var mobileNoLeadingZero: String? = null,
    @SerializedName("isNewSimMarketplace")
    var isNewSimMarketplace: Boolean? = null
) : Parcelable
