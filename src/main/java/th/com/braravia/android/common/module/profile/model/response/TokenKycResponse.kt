/*
 * Response type whose BaseResult payload is TokenKycData, made Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.profile.model.response.data.TokenKycData

/**
 * Keep preserves the class name and members when the build shrinks code.
 */
@Keep
@Parcelize
class TokenKycResponse: BaseResult<TokenKycData>(), Parcelable
