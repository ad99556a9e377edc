/*
 * Handles clicks on the avatar-choice screen: action 0 submits the selected avatar's id through
 * the activity's view model, and any other action value leaves for MainActivity.
 */
package th.com.braravia.android.gomomobile.module.login

import android.content.Intent
import android.view.View
import com.dynatrace.android.callback.Callback
import th.com.braravia.android.common.module.profile.model.request.UpdateAvatarBody
import th.com.braravia.android.gomomobile.main.MainActivity

class AvatarChoiceClickListener(private val activity: ChooseAvatarActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            ITEM_CLICK -> {
                // Copied into a local so the null check can smart-cast it; with no avatar selected
                // the click does nothing.
                val selectedAvatar = activity.selectedAvatar
                if (selectedAvatar != null) {
                    activity.apply {
                        viewModel.requestProfileUpdateAvatarData(
                            UpdateAvatarBody(
                                selectedAvatar.id
                            )
                        )
                    }
                }
            }
            else -> {
                // NEW_TASK together with CLEAR_TASK asks Android to start MainActivity in a fresh
                // task with the earlier activities removed, so back does not return here.
                activity.openActivity(
                    MainActivity::class.java,
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
        }
    }

    private companion object {
        const val ITEM_CLICK = 0
    }
}
