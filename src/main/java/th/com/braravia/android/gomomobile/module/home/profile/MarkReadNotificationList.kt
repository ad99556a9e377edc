/*
 * Passes the context and list of Int values to the profile repository's mark-read call on the
 * caller's own dispatcher, keeping no result.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Context
import th.com.braravia.android.common.module.profile.ProfileRepository

@Suppress("FunctionName")
internal suspend fun ProfileViewModel.markReadNotificationListTask(context: Context, list: ArrayList<Int>) {
    val repository = ProfileRepository.Companion.getInstance()
    repository.markReadNotificationListRepo(context, list)
}
