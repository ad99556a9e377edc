/*
 * Login entry screen. initViews observes the saved login setting through ProfileViewModel, and
 * case 0 of LoginSetupHandler sets up the login buttons from it. initListeners resets the stored
 * version code and picks open-SIM and buy-SIM images for the current language. It then attaches
 * listeners that tell the buttons apart by an integer, and logs only whether a token exists.
 */
package th.com.braravia.android.gomomobile.module.login

import androidx.lifecycle.ViewModelProvider
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityLoginBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import timber.log.Timber

class LoginActivity : AppRevampActivity<ActivityLoginBinding>() {

    companion object {
        const val defaultValue2 								= 0
    }

    override fun createBinding(): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    var loginSettings: LoginSettingData? = null

    override fun initViews() {

        // Get the saved login setting (PIN/biometric)
        val model = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // Case 0 of the handler takes the login setting and sets up the PIN and password buttons.
        model.getNotificationLiveData(this).observe(this, LoginSetupHandler(this, 0))
    }

    override fun initListeners() {

        // Reset the Version code
        gomoStringDatabase.setDefaultVersionCode()

        // Set image button open sim and buy sim
        val binding = binding
        // The same local binding is read for every button below.
        val openSim = binding.btnOpenSimGomo
        val buySim = binding.btnBuySimGomo
        val appLanguage = AppLanguage.getInstance()
        // Only "en" and "th" are matched, so any other language code keeps the images set in the
        // layout.
        when(appLanguage.currentLanguageCode){
            "en"->{
                openSim.setImageResource(R.drawable.image_button_opensim_en)
                buySim.setImageResource(R.drawable.image_button_buy_sim_en)
            }
            "th"->{
                openSim.setImageResource(R.drawable.image_button_opensim)
                buySim.setImageResource(R.drawable.image_button_buy_sim)
            }
        }

        // The listener gets the button itself along with selector 1.
        binding.btnLoginByUsername.setOnClickListener(LoginClickListener(binding.btnLoginByUsername, 1))
        binding.btnBuySimGomo.removePushDownAnim()
        // Both SIM buttons share LoginOptionClickListener: 0 is buy SIM and 1 is open SIM.
        binding.btnBuySimGomo.setOnClickListener(LoginOptionClickListener(this,0))
        binding.btnOpenSimGomo.removePushDownAnim()
        binding.btnOpenSimGomo.setOnClickListener(LoginOptionClickListener(this,1))

        // Only whether a token exists is logged, never its value
        Timber.d("Check Login Token ->${if (gomoStringDatabase.token.isNullOrEmpty()) "missing" else "present"}")
    }


}
