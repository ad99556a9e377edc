/*
 * Wraps the list under the JSON key "rewards" from a profile response, passable between Android
 * components as a Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ProfileRewardData(@SerializedName("rewards") var rewards: ArrayList<RewardData> = ArrayList()) :
    Parcelable
