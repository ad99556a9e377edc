/*
 * Holds purchase configuration read from JSON by Gson. It has a status code, a message and
 * optional popup content, and it can be passed as a Parcelable.
 */
package th.com.braravia.android.common.module.payment.api.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * popupData becomes a fresh PopupData only when built from Kotlin without that argument.
 */
@Keep
@Parcelize
data class ConfigBuyPackageData(
    @SerializedName("statusId") var statusId: Int,
    @SerializedName("message") var message: String,
    @SerializedName("popupData") var popupData: PopupData? = PopupData()
) : Parcelable
