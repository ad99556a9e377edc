/*
 * An empty Parcelable for a response whose data holds no fields.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ResponseDataUpdateMobileNo : Parcelable
