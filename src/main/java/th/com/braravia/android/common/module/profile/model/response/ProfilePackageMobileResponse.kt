/*
 * Fixes BaseResult's type argument to ProfilePackageData, a name differing from this class's;
 * @Parcelize supplies Parcelable and @Keep blocks shrinker removal or renaming.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageData

@Keep
@Parcelize
class ProfilePackageMobileResponse : BaseResult<ProfilePackageData>(), Parcelable
