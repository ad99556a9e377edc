/*
 * Suspending action that writes the show flag for one uid through the shared
 * ProfileRepository.instance, with no view model. All three values are fixed at construction.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Context
import th.com.braravia.android.common.module.profile.ProfileRepository

class UpdateShowNotificationByUid(
    private val context: Context,
    private val show: Boolean,
    private val uid: Int,

) {

    suspend operator fun invoke() {
        ProfileRepository.instance.updateShowNotificationByUid(context, uid = uid, show = show)
    }
}
