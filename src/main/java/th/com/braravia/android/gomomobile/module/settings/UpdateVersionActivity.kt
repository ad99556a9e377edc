/*
 * Shows the version offered in the store and, when it is newer than the installed version code, a
 * button that opens the store link. initViews registers the observer on notificationListData
 * before initListeners asks for the config version, and that request needs viewModel already
 * assigned.
 */
package th.com.braravia.android.gomomobile.module.settings

import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.setLightStatusBar
import th.com.braravia.android.common.module.profile.model.response.ConfigVersionResponse
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityVersionUpdateBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.network.remote.Resource

class UpdateVersionActivity : AppRevampActivity<ActivityVersionUpdateBinding>() {

    lateinit var viewModel: ProfileViewModel

    override fun createBinding(): ActivityVersionUpdateBinding =
        ActivityVersionUpdateBinding.inflate(layoutInflater)

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java).apply {
            // The store version (requestMobileConfigVersionData posts it into notificationListData): shown,
            // with the update button to the store link when it is newer than this build's version code.
            notificationListData.observe(this@UpdateVersionActivity) {
                // Anything other than a Resource holding a ConfigVersionResponse with data is
                // ignored, leaving the views as laid out.
                val data = ((it as? Resource<*>)?.data as? ConfigVersionResponse)?.data ?: return@observe
                binding.versionText.text = data.versionStore ?: data.version.toString()
                // A missing or non-numeric versionCode counts as 0, so any positive store version
                // shows the button; e.g. code "230" against version 231 shows it.
                val newer = data.version > (gomoStringDatabase.versionCode?.toIntOrNull() ?: 0)
                binding.updateButton.isVisible = newer
                binding.upToDateText.isVisible = !newer
                // The link listener is set even when the button is hidden.
                binding.updateButton.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.link))) }
            }
        }
    }

    override fun initListeners() {
        setLightStatusBar(this, R.color.color_green_call_package)
        binding.toolbar.setLeftButtonAsBackButton(this)
        viewModel.requestMobileConfigVersionData()
        // A fixed label, separate from the store version shown above.
        binding.tvVersionApp.text = "2.3.3-production-release"
    }
}
