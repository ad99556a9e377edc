/*
 * Combines profile info and the referee friend list into one ReferralMixData and publishes it to
 * tokenMissionData. fetchReferralMix starts both requests concurrently inside coroutineScope, so a
 * failure in either cancels the other and rethrows; requestProfileMixReferralDataTask runs it on
 * the IO dispatcher and turns any exception into an error Resource.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.profile.model.response.data.ReferralMixData
import th.com.braravia.android.network.remote.Resource

/**
 * fetch profile info and friends in parallel
 */
suspend fun ProfileViewModel.fetchReferralMix(): ReferralMixData? = coroutineScope {
    val referralInfoResponse = async { repository.requestProfileInfoRepo() }

    val profileFriendResult = async { requestFriendResult() }

    // Payloads are read only when callAsync returns true for both deferreds; each !! then throws
    // NullPointerException on a missing payload, which the task's catch turns into an error.
    if (callAsync(listOf(referralInfoResponse, profileFriendResult))) {
        val referralInfo = referralInfoResponse.await().data?.data!!
        val friendInfo = profileFriendResult.await().data?.data?.friends!!
        return@coroutineScope ReferralMixData(
            referralInfo.referralCode ?: "",
            referralInfo.referralLink ?: "",
            friendInfo
        )
    } else {
        // nothing to combine
        return@coroutineScope null
    }
}

/**
 * publishes the combined result of fetchReferralMix
 */
suspend fun ProfileViewModel.requestProfileMixReferralDataTask() {
    tokenMissionData.value = Resource.loading<Any>()
    var referralMixData: ReferralMixData?
    try {
        referralMixData = withContext(Dispatchers.IO) {
            fetchReferralMix()
        }
    } catch (e: Exception) {
        referralMixData = null
        tokenMissionData.value = Resource.error("some error", null, 0)
        return
    }

    // A false callAsync reaches here as null, published as success with null data.
    tokenMissionData.value = Resource.success(referralMixData)
}
