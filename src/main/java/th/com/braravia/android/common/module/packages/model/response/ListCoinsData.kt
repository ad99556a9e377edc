/*
 * Describes one coin package entry: price, coin amount, received items, server id, flag and
 * campaign markers, image and timestamps. Gson fills each field by its SerializedName key.
 * Parcelize generates the Parcelable code, so whole entries can travel in Intents or Bundles.
 */
package th.com.braravia.android.common.module.packages.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.module.sub.StringData

/**
 * The empty-list default for receive applies when Kotlin code calls this constructor. createdAt,
 * updatedAt and __v stay as unparsed strings.
 */
@Keep
@Parcelize
data class ListCoinsData(

        @SerializedName("price")
        var price: PriceStringData?,

        @SerializedName("coin")
        var coin: CoinStringData?,

        @SerializedName("receive")
        var receive: ArrayList<ReceiveStringData> = arrayListOf(),

        @SerializedName("_id")
        var id: String?,

        @SerializedName("flagType")
        var flagType: String?,

        @SerializedName("coinCampaignId")
        var coinCampaignId: String?,

        @SerializedName("packageImg")
        var packageImg: StringData?,

        @SerializedName("createdAt")
        var createdAt: String?,

        @SerializedName("updatedAt")
        var updatedAt: String?,

        @SerializedName("__v")
        var __v: String?
) : Parcelable
