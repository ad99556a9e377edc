/*
 * Wraps one avatar with a mutable flag that the avatar list adapter uses to pick the highlight.
 */
package th.com.braravia.android.gomomobile.module.login

import th.com.braravia.android.common.module.profile.model.response.data.AvatarsList

data class AvatarWithSelectedStatus(
    var selected: Boolean,
    var avatarData: AvatarsList
)
