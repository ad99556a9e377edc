/*
 * Starts three repository fetches at once in one coroutineScope. If callAsync accepts them, their
 * payloads are merged into one TabHomeData and passed to onResult.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Context
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import th.com.braravia.android.common.module.profile.model.response.data.TabHomeData

suspend fun ProfileViewModel.fetchTabHome(
    context: Context,
    onResult: (TabHomeData) -> Unit,
) = coroutineScope {

    // The three fetches run concurrently; coroutineScope returns only after each one finishes, and
    // a failure in one cancels the others.
    val info = async { repository.fetchProfileInfo() }
    val usage = async { repository.fetchProfileUsage() }
    val pkg = async { repository.fetchPackages(context) }

    val done = listOf(info, usage, pkg)

    // When the check fails, onResult is not called.
    if (callAsync(done)) {
        onResult(
            TabHomeData(
                infoData = info.await().data?.data,
                usageData = usage.await().data?.data,
                packagesData = pkg.await().data
            )
        )
    }
}
