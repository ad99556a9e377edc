/*
 * Parcelable response type that adds nothing to BaseResult except fixing its payload type to
 * VerifyMkpData.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult

@Keep
@Parcelize
class VerifyMkpResponse : BaseResult<VerifyMkpData>(), Parcelable
