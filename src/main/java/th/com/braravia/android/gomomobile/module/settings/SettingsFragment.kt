package th.com.braravia.android.gomomobile.module.settings

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.clicks.ClickDispatcher
import com.dynatrace.android.agent.TaggedCallback
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.profile.model.request.SettingFlagInnerBody
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.gomomobile.MainService
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentSettingsBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.module.login.LoginViewModel
import th.com.braravia.android.gomomobile.module.splashscreen.SplashScreenActivity
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility

/**
 * The settings menu shown in MainActivity's containerMoreMenu. Rows (SettingsFragmentClickListener):
 * 0 mission toggle page, 1 log-in settings, 2 language, 3 version, 4 speed toggle, 5 log out.
 */
class SettingsFragment : AppRevampFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {

    lateinit var profileViewModel: ProfileViewModel
    lateinit var loginViewModel: LoginViewModel

    /** The stored profile; null until the database has one. */
    var profileInfo: ProfileInfo? = null

    /** Set while logging out, so the speed label is no longer refreshed. */
    @JvmField
    var loggingOut = false

    /** Opens SettingsLoginActivity; a RESULT_OK brings MainActivity back to the home tab. */
    private val resultCallback = TaggedCallback(16, this)

    /**
     * A property initializer registers during construction, which registerForActivityResult
     * requires (before the fragment is created).
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            resultCallback.onActivityResult(it)
        }

    override fun setupViewModel() {
        super.setupViewModel()
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        val profileCallback = SettingsFragmentCallback(this, 0)
        // An empty profile table emits null, which is skipped.
        RevampDatabase.getDatabase(requireContext()).revampDao().loadProfileInfo().observe(viewLifecycleOwner) {
            it?.let(profileCallback)
        }
        // requestSettingFlag posts its result into toggleSpeedData.
        profileViewModel.toggleSpeedData.observe(viewLifecycleOwner, SettingsFragmentCallback(this, 1))
        profileViewModel.getNotificationLiveData(requireContext())
            .observe(viewLifecycleOwner, SettingsFragmentCallback(this, 2))
    }

    override fun setupView() {
        super.setupView()
        binding.closeInfoButton.setOnClickListener(ClickDispatcher(17, binding))
        binding.missionButton.setOnClickListener(SettingsFragmentClickListener(this, 0))
        binding.loginSettingButton.setOnClickListener(SettingsFragmentClickListener(this, 1))
        binding.languageButton.setOnClickListener(SettingsFragmentClickListener(this, 2))
        binding.versionButton.setOnClickListener(SettingsFragmentClickListener(this, 3))
        binding.speedButton.setOnClickListener(SettingsFragmentClickListener(this, 4))
        binding.logoutButton.setOnClickListener(SettingsFragmentClickListener(this, 5))
    }

    /**
     * The mission page opened for the speed toggle (request 1000) answers with a gomogame://toggle
     * scheme once its tour is done: the toggle-tour flag is then saved, the other flags unchanged.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the mission page's URL-scheme answer (1100) to request 1000 is handled.
        if (requestCode == 1000 && resultCode == 1100) {
            val result = UrlSchemeUtility.getUrlSchemeResult(data) ?: return
            // With no stored profile the current flags are unknown, so nothing is sent.
            val info = profileInfo ?: return
            if (result.result.startsWith("gomogame://toggle")) {
                // The request carries all flags together. Only the last one (toggle tour) is set
                // to true; the others are copied from the profile so they stay as they were.
                profileViewModel.requestSettingFlag(
                    SettingFlagInnerBody(
                        info.isMaxSpeed,
                        info.isModelPoint,
                        info.isCoinShop,
                        info.isTourHome,
                        info.isTourShop,
                        info.isTourMission,
                        true
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Ends the session: the stored token and values are cleared, the cached APIs and stored
         * data dropped, the refresh timer stopped, and the app starts again from the splash screen.
         */
        @JvmStatic
        fun logout(fragment: SettingsFragment) {
            // Set first, so no speed refresh runs while the session is torn down.
            fragment.loggingOut = true
            fragment.database.token = ""
            fragment.database.secondaryValue = ""
            ApiServiceFactory.clearApis()
            fragment.loginViewModel.deleteAllData(fragment.requireContext())
            // The timer is nullable; if it was never started, nothing is cancelled.
            MainService.serviceTimer?.cancel()
            val intent = Intent(fragment.requireContext(), SplashScreenActivity::class.java)
            // CLEAR_TASK needs NEW_TASK. Together they drop every activity in the task, so Back
            // cannot return to a logged-in screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(intent)
        }
    }
}
