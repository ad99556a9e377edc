package th.com.braravia.android.gomomobile.module.settings

import androidx.lifecycle.ViewModelProvider

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.setLightStatusBar
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityVersionUpdateBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel

/**
 * Shows the app version and requests the mobile config version.
 */
class UpdateVersionActivity : AppRevampActivity<ActivityVersionUpdateBinding>() {

    lateinit var viewModel: ProfileViewModel

    override fun createBinding(): ActivityVersionUpdateBinding =
        ActivityVersionUpdateBinding.inflate(layoutInflater)

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java).apply {
            // The observer only subscribes and does nothing with the notification list.
            notificationListData.observe(this@UpdateVersionActivity) {
            }
        }
    }

    override fun initListeners() {
        setLightStatusBar(this, R.color.color_green_call_package)
        binding.toolbar.setLeftButtonAsBackButton(this)
        // viewModel must have been set in initViews before this runs.
        viewModel.requestMobileConfigVersionData()
        // The version label is a fixed string, not read from the package info or from the config
        // response.
        binding.tvVersionApp.text = "2.3.3-production-release"
    }
}
