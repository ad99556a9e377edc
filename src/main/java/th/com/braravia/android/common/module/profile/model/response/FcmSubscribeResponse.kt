/*
 * Response type binding BaseResult to String, kept through code shrinking by @Keep and marked
 * Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult

@Keep
@Parcelize
class FcmSubscribeResponse: BaseResult<String>(), Parcelable
