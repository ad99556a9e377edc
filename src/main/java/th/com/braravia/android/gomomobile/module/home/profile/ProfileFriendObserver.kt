/*
 * Feeds the friend screen of the profile. Depending on caseIndex, an instance writes the first
 * name, replaces the fragment's friendList with the rewards from a reward response, or loads the
 * avatar thumbnail. Plain model values are skipped when null. The reward case casts to Resource
 * and shows or hides the loading dialog according to status.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showChildDialog
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.module.profile.model.response.ProfileRewardResponse
import th.com.braravia.android.common.module.profile.model.response.data.AvatarEntityInfo
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.utils.loadImage
import th.com.braravia.android.gomomobile.databinding.FragmentProfileFriendBinding
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class ProfileFriendObserver(
    private val caseIndex: Int,
    private val fragment: ProfileFriendFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {

        when (caseIndex) {
            0 -> {
                val data = value as ProfileInfo?
                if (data != null) {
                    (fragment.binding as FragmentProfileFriendBinding).let {
                        it.j.text = data.firstName
                    }
                }
            }
            1 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoading(fragment)
                        // friendList is the fragment's own list and is changed in place. No
                        // adapter is notified here.
                        val friendList = fragment.friendList
                        val data = resource.data as ProfileRewardResponse?
                        if (data != null) {
                            // The list is cleared only when rewards are present, so a response
                            // without rewards keeps the earlier friends. An empty rewards list
                            // does clear it.
                            data.data?.rewards?.let {
                                friendList.clear()
                                friendList.addAll(it)
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoading(fragment)
                        fragment.showChildDialog()
                    }
                    Status.LOADING -> showLoading(fragment)
                }
            }
            else -> {
                // Every caseIndex other than 0 and 1 expects an AvatarEntityInfo. Its thumbnail,
                // not profileImage, is loaded into d.
                val data = value as AvatarEntityInfo?
                if (data != null) {
                    (fragment.binding as FragmentProfileFriendBinding).let {
                        it.d.loadImage(data.thumbnail)
                    }
                }
            }
        }

    }

}
