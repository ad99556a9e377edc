/*
 * Binds BaseResult to a list of ProfileHistoryData, where the java.util.ArrayList import is the
 * same type Kotlin's ArrayList aliases; @Parcelize and @Keep apply.
 */
package th.com.braravia.android.common.module.profile.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.module.profile.model.response.data.ProfileHistoryData

@Keep
@Parcelize
class ProfileHistoryResponse : BaseResult<ArrayList<ProfileHistoryData>>(), Parcelable
