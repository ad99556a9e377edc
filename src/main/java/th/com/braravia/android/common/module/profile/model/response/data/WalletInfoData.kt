/*
 * Holds a user's wallet balances and experience as Gson fills them from JSON, so that the wallet
 * can travel in an Android Bundle or Intent as a Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.module.sub.StringData

/**
 * Each balance is a StringData rather than a number, so this class does no arithmetic on it.
 */
@Keep
@Parcelize
data class WalletInfoData(
        @SerializedName("coin")
        val coin: StringData,
        @SerializedName("crystal")
        val crystal: StringData,
        @SerializedName("point")
        val point: StringData,
        @SerializedName("experience")
        val experience: ExperienceData
) : Parcelable
