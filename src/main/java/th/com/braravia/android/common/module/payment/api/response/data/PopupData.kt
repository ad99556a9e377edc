/*
 * Describes whether to show a payment popup, and with what message and icon.
 */
package th.com.braravia.android.common.module.payment.api.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Gson's no-argument construction keeps these for absent keys,
 * while an explicit JSON null still overrides them.
 */
@Keep
@Parcelize
data class PopupData(
    @SerializedName("message")
    var message: MessagePopupData? = MessagePopupData(),

    @SerializedName("icon")
    var icon: String? = "",

    @SerializedName("showPopup")
    var showPopup: Boolean? = false
) : Parcelable
