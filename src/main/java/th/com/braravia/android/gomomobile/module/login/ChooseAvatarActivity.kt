/*
 * Screen for picking an avatar. initViews gets the LoginViewModel and attaches one
 * ChooseAvatarObserver to each of three LiveData streams, using an integer to tell them apart.
 * initListeners then requests avatar info and the avatar list, and wires up the confirm button and
 * the toolbar.
 */
package th.com.braravia.android.gomomobile.module.login

import androidx.lifecycle.ViewModelProvider
import th.com.braravia.android.common.module.profile.model.response.data.AvatarsList
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityAvatarChooseBinding

class ChooseAvatarActivity : AppRevampActivity<ActivityAvatarChooseBinding>() {

    /**
     * Null until ChooseAvatarItemClickListener stores the tapped avatar here.
     */
    var selectedAvatar: AvatarsList? = null
    var initialized = false


    /**
     * Assigned in initViews, so initViews must run before initListeners uses it.
     */
    lateinit var viewModel: LoginViewModel
    override fun createBinding(): ActivityAvatarChooseBinding =
        ActivityAvatarChooseBinding.inflate(layoutInflater)

    companion object {
        private const val initialValue 							= 0
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        // Update Profile Info
        viewModel.updateProfileInfoData.observe(this, ChooseAvatarObserver(this, 0))
        // The integers 0, 1 and 2 are the only way the shared observer type can tell which stream
        // fired.
        viewModel.updateProfileInfoDataSuccess.observe(this, ChooseAvatarObserver(this, 1))
        viewModel.avatarInfoData.observe(this, ChooseAvatarObserver(this, 2))
    }


    override fun initListeners() = with(binding) {

        // Get the Avatar List
        viewModel.requestAvatarInfoData()
        // The observers are already attached in initViews, so results from these requests reach
        // them.
        viewModel.requestProfileAvatarListData()

        btnSelectedAvatar.setOnClickListener(AvatarChoiceClickListener(this@ChooseAvatarActivity, 0))
        appToolbar.setUp(this@ChooseAvatarActivity)
    }
}
