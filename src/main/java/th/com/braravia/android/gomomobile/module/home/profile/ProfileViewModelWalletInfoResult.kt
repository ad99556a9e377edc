/*
 * Forwards the context to the shared ProfileRepository instance's wallet-info request and returns
 * its Resource unchanged.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Context
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.response.WalletInfoResponse
import th.com.braravia.android.network.remote.Resource

internal suspend fun requestWalletInfoResult(
    context: Context
): Resource<WalletInfoResponse> {

    // Reached through requestProfileWalletInfoDataTask, this runs on Dispatchers.IO.
    return ProfileRepository.instance.requestProfileWalletInfoRepo(context)

}
