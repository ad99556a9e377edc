/*
 * Holds one coin amount with Thai and English unit labels. Gson fills it by its SerializedName
 * keys, and it can be passed between Android components as a Parcelable.
 */
package th.com.braravia.android.common.module.packages.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so a missing JSON key leaves it null.
 */
@Keep
@Parcelize
data class CoinStringData(

        @SerializedName("coinValue")
        var coinValue: Int?,

        @SerializedName("coinUnitTh")
        var coinUnitTh: String?,

        @SerializedName("coinUnitEn")
        var coinUnitEn: String?
) : Parcelable
