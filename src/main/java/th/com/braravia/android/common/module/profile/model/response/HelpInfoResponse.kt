/*
 * Fixes BaseResult's type argument to String; @Keep stops shrinkers removing or renaming it, and
 * @Parcelize generates its Parcelable code.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.base.BaseResult

@Keep
@Parcelize
class HelpInfoResponse : BaseResult<String>(), Parcelable
