/*
 * Packs a card's id, name, source page and default flag into one parcelable Gson value.
 */
package th.com.braravia.android.common.module.payment.api.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Unlike the other fields, isDefault has no default, so each caller must supply it, even as null.
 */
@Keep
@Parcelize
data class SetDefaultCardBody(
    @SerializedName("cardId") var cardId: String? = "",
    @SerializedName("sourcePage") var sourcePage: String? = "",
    @SerializedName("isDefault") var isDefault: Boolean?,
    @SerializedName("cardName") var cardName: String? = ""
) : Parcelable
