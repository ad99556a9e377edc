/*
 * Shows the stored profile alongside an email switch and refreshes the profile after a change. The
 * switch mirrors database.isFlagSet() on each onResume. Turning it on opens SettingsOtpActivity
 * with an email title, and turning it off writes false under a Hawk key built from
 * database.keyPrefix. A RESULT_OK for request 11 triggers a fresh profile info request, whose
 * progress is observed in initViews.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.orhanobut.hawk.Hawk
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityPersonalInformationBinding
import th.com.braravia.android.gomomobile.module.settings.SettingsOtpActivity

class PersonalInformationActivity : AppRevampActivity<ActivityPersonalInformationBinding>() {

    private lateinit var viewModel: ProfileViewModel

    private var showPortOut = false

    /**
     * True only while onResume sets the switch from storage, so the change listener ignores that
     * programmatic toggle instead of opening the OTP screen or writing false.
     */
    private var restoringSwitch = false

    companion object {
        private const val initialValue = 0
    }

    override fun createBinding(): ActivityPersonalInformationBinding {
        return ActivityPersonalInformationBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any other request code, or a result that is not OK, leaves the shown profile
            // untouched.
            11 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.requestProfileInfoData()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Without this guard, restoring a set flag while the switch is off would launch
        // SettingsOtpActivity again on resume.
        restoringSwitch = true
        binding.swtEmail.setChecked(database.isFlagSet())
        restoringSwitch = false
    }

    override fun handleIntentData(bundle: Bundle) {
        // A missing key reads as false, which shows btnPortOut and hides otpContainer.
        showPortOut = bundle.getBoolean("IS_SHOW_PORT_OUT")
    }

    override fun initListeners() {
        binding.toolbar.attachActivity(this)

        // The two views always take opposite states, so exactly one of btnPortOut and otpContainer
        // is visible.
        if (showPortOut) binding.btnPortOut.setGone() else binding.btnPortOut.setVisible()

        if (!showPortOut) binding.otpContainer.setGone() else binding.otpContainer.setVisible()

        binding.swtEmail.setOnCheckedChangeListener { _, it ->
            if (restoringSwitch) return@setOnCheckedChangeListener
            // Switching on stores nothing here. It only opens the OTP screen, and the stored flag
            // is read back on the next onResume.
            if (it) {
                val bundle = Bundle().apply {
                    putString("KEY_TITLE_EMAIL", getString(R.string.text_contact_email_registered))
                }
                openActivity(SettingsOtpActivity::class.java, bundle = bundle)
            } else {
                // The key is database.keyPrefix plus a fixed suffix, so the stored false belongs
                // to that prefix only.
                Hawk.put("${database.keyPrefix}:19a2547a03b3d67d6c82e35ce676ee8f54229685a9db5c54971ee2e0d5a98750", false)
            }
        }
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // The stored profile fills the screen (handler 0); flagTourHomeData carries the state of
        // the profile info request made after a change (handler 1).
        RevampDatabase.getDatabase(this).revampDao().loadProfileInfo().observe(this, Observer(PersonalInformationHandler(this, 0)))
        viewModel.flagTourHomeData.observe(this, Observer(PersonalInformationHandler(this, 1)))
    }
}
