/*
 * Holds Thai and English header, title and content strings for a popup message, each read by Gson
 * from the key with the same name.
 */
package th.com.braravia.android.common.module.payment.api.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and defaults to an empty string, so building it without arguments gives
 * empty texts.
 */
@Keep
@Parcelize
data class MessagePopupData(
    @SerializedName("headerTH")
    var headerTH: String? = "",
    @SerializedName("contentTH")
    var contentTH: String? = "",
    @SerializedName("titleEN")
    var titleEN: String? = "",
    @SerializedName("contentEN")
    var contentEN: String? = "",
    @SerializedName("headerEN")
    var headerEN: String? = "",
    @SerializedName("titleTH")
    var titleTH: String? = ""
) : Parcelable
