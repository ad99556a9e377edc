/*
 * Response type that fixes BaseResult's type argument to FavouriteData, giving a named non-generic
 * class; @Keep stops code shrinking from removing or renaming it.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.profile.model.response.data.FavouriteData

@Keep
@Parcelize
class FavouriteDataResponse: BaseResult<FavouriteData>(), Parcelable
