/*
 * Parcelable, immutable record of a package id, payment method, position, mobile package id, type
 * and payfor value, so it can be passed in a Bundle.
 */
package th.com.braravia.android.common.module.packages

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PayPackData(
  val packagesId: String,
  val method: String,
  val position: Int,
  val mobilePackageId: String,
  val packageType: Int,
  val payfor: String
) : Parcelable
