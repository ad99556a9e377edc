/*
 * Groups payFor (preset to recharge), a method and coin metadata into one parcelable value.
 */
package th.com.braravia.android.common.module.payment.api.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SuperDuperPayCoinBody(
        val payFor: String = "recharge",
        val method: String = "",
        val metaData: CoinMetaData = CoinMetaData()
): Parcelable
