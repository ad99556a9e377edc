/*
 * Response type that binds BaseResult to ConfigBuyPackageData. It is kept through code shrinking
 * and made Parcelable by the Parcelize plugin.
 */
package th.com.braravia.android.common.module.payment.api.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.payment.api.response.data.ConfigBuyPackageData

@Keep
@Parcelize
class ConfigBuyPackageResponse : BaseResult<ConfigBuyPackageData>(), Parcelable
