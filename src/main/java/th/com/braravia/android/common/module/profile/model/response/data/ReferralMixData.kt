/*
 * Bundles a referral code and link with a mutable list of FriendData so they travel together as
 * one Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

@Keep
@Parcelize
data class ReferralMixData(
    val referralCode: String?,
    val referralLink: String?,
    var friends: ArrayList<FriendData> = ArrayList()
) : Parcelable
