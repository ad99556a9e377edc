package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Context
import th.com.braravia.android.common.module.profile.ProfileRepository

@Suppress("FunctionName")
internal suspend fun ProfileViewModel.markReadNotificationList(context: Context, list: ArrayList<Any>) {
    val repository = ProfileRepository.Companion.getInstance()
    repository.markReadNotificationListRepo(context, list)
}
