/*
 * Handles a tap on an avatar. It takes the entry at that position in the shared list, loads its
 * profile image into the screen's main avatar view and stores it as the activity's selectedAvatar.
 */
package th.com.braravia.android.gomomobile.module.login

import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.module.profile.model.response.data.AvatarsList
import th.com.braravia.android.common.utils.loadImage
import th.com.braravia.android.gomomobile.databinding.ActivityAvatarChooseBinding

class ChooseAvatarItemClickListener(
    val binding: ActivityAvatarChooseBinding,
    val avatars : ArrayList<Any>,
    val activity: ChooseAvatarActivity
):
    CallBackRvClickListener {

    override fun onItemClick(position: Int) {
        binding.imgAvatar.loadImage(
            (avatars.get(position) as AvatarsList).path.profileImage
        )
        activity.selectedAvatar = (avatars.get(position) as AvatarsList)
    }

}
