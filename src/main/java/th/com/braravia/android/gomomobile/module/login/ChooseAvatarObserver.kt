/*
 * Reacts to the avatar-screen network results of ChooseAvatarActivity. The constructor's type sets
 * the expected result shape: 0 for the avatar list, 1 for an avatar update, and any other value
 * for the user's avatar info. In each branch, LOADING shows the activity's loader, while SUCCESS
 * and ERROR hide it. The list branch fills a four-column grid and preselects the first avatar into
 * activity.selectedAvatar, which the update branch reads to build the saved avatar entity. The
 * info branch may set activity.initialized, and the update branch reads that flag to choose
 * between a confirmation dialog and opening MainActivity.
 */
package th.com.braravia.android.gomomobile.module.login

import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.module.profile.model.response.AvatarInfoResponse
import th.com.braravia.android.common.module.profile.model.response.AvatarListResponse
import th.com.braravia.android.common.module.profile.model.response.AvatarUpdateResponse
import th.com.braravia.android.common.module.profile.model.response.data.AvatarEntityInfo
import th.com.braravia.android.common.utils.loadImage
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status
import timber.log.Timber

/**
 * Instances are invoked as plain functions with an untyped result. The caller must pair each type
 * value with the matching Resource payload, because the generic casts below only check that the
 * object is a Resource. A mismatched payload fails only when its data is read.
 */
class ChooseAvatarObserver(private val activity: ChooseAvatarActivity, private val type: Int) : (Any?) -> Unit {

    override operator fun invoke(result: Any?) {
        when (type) {
            0 -> {
                val resource = result as Resource<AvatarListResponse>
                when (resource.status) {
                    Status.SUCCESS -> {
                        // parse data from here
                        activity.hideLoading()
                        // A missing body or data object skips all list setup and only hides the
                        // loader. The grid then gets no adapter, and selectedAvatar stays
                        // unchanged.
                        resource.data?.data?.let { data ->
                            val response = data.avatars
                            val avatarsItems = arrayListOf<Any>()
                            // Example: with three avatars, index 0 is marked selected, its profile
                            // image is shown in the large preview and it is stored as
                            // selectedAvatar, while indices 1 and 2 are added unselected. An empty
                            // list adds nothing and leaves the preview and selection untouched.
                            for (i in response.indices) {
                                val avatar = AvatarWithSelectedStatus(i == 0, response[i])
                                if (i == 0) {
                                    avatar.selected = true
                                    avatar.avatarData = response[i]
                                    avatarsItems.add(avatar)
                                    activity.binding.imgAvatar.loadImage(response[i].path.profileImage)
                                    activity.selectedAvatar = response[i]
                                } else {
                                    avatar.selected = false
                                    avatar.avatarData = response[i]
                                    avatarsItems.add(avatar)
                                }
                            }

                            val avatarListAdapter = AvatarListAdapter().apply {
                                items = avatarsItems
                            }
                            val binding = activity.binding
                            binding.rvAvatar.apply {
                                adapter = avatarListAdapter
                                // Four columns per row, so the three-avatar example fits on one
                                // row and a fifth avatar starts a second row.
                                layoutManager = GridLayoutManager(activity, 4)
                            }
                            // The click listener receives the binding and a new list holding the
                            // raw avatar objects, not the wrapped selection items. It is attached
                            // to the adapter after the adapter is set on the RecyclerView.
                            avatarListAdapter.clickListener = ChooseAvatarItemClickListener(binding, ArrayList<Any>(response), activity)
                        }
                    }
                    Status.LOADING -> activity.showLoading()

                    // A failed list request only hides the loader; no message is shown and the
                    // grid stays as it was.
                    Status.ERROR -> activity.hideLoading()
                }
            }
            1 -> {
                val resource = result as Resource<AvatarUpdateResponse>
                when (resource.status) {
                    Status.SUCCESS -> {
                        // parse data from here
                        activity.hideLoading()
                        // Avatar info is requested again right after a successful update, before
                        // the selected avatar is saved locally.
                        activity.viewModel.requestAvatarInfoData()
                        Timber.d("oath ${resource.data?.data.toString()}")
                        // Every field falls back to an empty string. A null selectedAvatar or a
                        // null path therefore still produces an AvatarEntityInfo, with those
                        // fields empty.
                        val selectedAvatar = activity.selectedAvatar
                        val movie = selectedAvatar?.path?.movie.orEmpty()
                        val image = selectedAvatar?.path?.image.orEmpty()
                        val profileImage = selectedAvatar?.path?.profileImage.orEmpty()
                        val thumbnail = selectedAvatar?.path?.thumbnail.orEmpty()
                        val name = selectedAvatar?.name.orEmpty()
                        val description = selectedAvatar?.description.orEmpty()
                        val id = selectedAvatar?.id.orEmpty()
                        val background = selectedAvatar?.path?.background.orEmpty()

                        activity.viewModel.updateAvatarEntity(
                            activity,
                            AvatarEntityInfo(
                                movie = movie,
                                image = image,
                                profileImage = profileImage,
                                thumbnail = thumbnail,
                                background = background,
                                name = name,
                                description = description,
                                id = id
                            )
                        )
                        // The initialized flag, as it stands at this moment, picks the outcome.
                        // When it is false, a confirmation dialog opens over this screen. When it
                        // is true, MainActivity starts with NEW_TASK and CLEAR_TASK, replacing the
                        // existing task.
                        if (!activity.initialized) {
                            val dialog = MaterialDialog(activity)
                            // noAutoDismiss keeps the dialog open after a button press, so each
                            // button's listener decides whether to close it. The back button
                            // closes it through LoginClickListener type 0.
                            dialog.noAutoDismiss()
                            dialog.cornerRadius(activity.resources.getDimension(R.dimen.default_padding_margin))
                            dialog.customView(R.layout.dialog_base_showup)
                            dialog.apply {
                                val imagePopup = findViewById<AppCompatImageView>(R.id.imagePopup)
                                findViewById<AppCompatTextView>(R.id.tvTitle).text =
                                    activity.resources.getString(R.string.dialog_done)
                                findViewById<AppCompatTextView>(R.id.tvMessage).text =
                                    activity.resources.getString(R.string.text_changed_avatar_success)
                                findViewById<AppButton>(R.id.btnNegative).apply {
                                    text = resources.getString(R.string.text_back)
                                    setBackgroundResource(R.drawable.shape_stoke_button_pink)
                                    setTextColor(resources.getColor(R.color.base_gradient_pink_dark))
                                    setOnClickListener(LoginClickListener(dialog, 0))
                                }
                                findViewById<AppButton>(R.id.btnPositive).apply {
                                    text = resources.getString(R.string.text_ok)
                                    setOnClickListener(AvatarChoiceClickListener(activity, 1))
                                }
                                show()
                            }
                        } else {
                            activity.openActivity(
                                MainActivity::class.java,
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                        }
                    }
                    Status.LOADING -> activity.showLoading()

                    Status.ERROR -> activity.hideLoading()
                }
            }
            else -> {
                val resource = result as Resource<AvatarInfoResponse>
                when (resource.status) {
                    Status.SUCCESS -> {
                        // parse data from here
                        activity.hideLoading()
                        resource.data?.data?.let { response ->
                            val avatars = response.avatars
                            // Only a non-null, empty avatars list on a screen not yet initialized
                            // sets initialized to true and switches the header and content to the
                            // main background. A null list, a non-empty list or a later empty
                            // response changes nothing here.
                            if (avatars != null && avatars.isEmpty() && !activity.initialized) {
                                activity.initialized = true
                                activity.binding.apply {
                                    layoutHeader.setBackgroundResource(
                                        R.color.background_main_gomo
                                    )
                                    layoutContent.setBackgroundResource(
                                        R.color.background_main_gomo
                                    )
                                }
                            }
                        }
                    }
                    Status.LOADING -> activity.showLoading()

                    Status.ERROR -> activity.hideLoading()
                }
            }
        }
    }
}
