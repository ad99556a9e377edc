package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Context
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import th.com.braravia.android.common.module.profile.model.response.data.TabHomeData
import kotlin.jvm.internal.Ref

suspend fun ProfileViewModel.requestTabHomeData(
    context: Context,
    result: Ref.ObjectRef<TabHomeData?>,
) = coroutineScope {

    // The three fetches start together, so total wait is the slowest one rather than their sum.
    val info = async { repository.fetchProfileInfo() }
    val usage = async { repository.fetchProfileUsage() }
    val pkg = async { repository.fetchPackages(context) }

    val done = listOf(info, usage, pkg)

    // When the check fails, result.element keeps whatever value it held before, which may be null.
    if (isNotEmptyAsync(done)) {
        result.element =
            TabHomeData(
                info = info.await().data?.data,
                usage = usage.await().data?.data,
                packages = pkg.await().data
            )
    }
}
