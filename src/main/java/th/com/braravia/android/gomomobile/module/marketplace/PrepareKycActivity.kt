/*
 * Shows the final step before KYC verification: it reads a mobile number, package name,
 * marketplace flag and token from the launching bundle, then asks LoginViewModel for dummy token
 * data. Two LiveData streams go to PrepareKycResultHandler instances tagged 0 and 1. When a result
 * arrives under request code 880, the flow continues only while VerifyKYC.isRunning is true.
 * Marketplace flows go to OpenSimActivity with the number, package name and flag, and other flows
 * go to RegisterSuccessActivity in a new task. Otherwise the activity finishes. viewModel is
 * lateinit, so initViews has to run before initListeners or the call throws.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import th.co.bribeza.kyc_lib.VerifyKYC
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityPrepareKycBinding
import th.com.braravia.android.gomomobile.module.login.LoginViewModel

class PrepareKycActivity : AppRevampActivity<ActivityPrepareKycBinding>() {
    lateinit var viewModel: LoginViewModel
    /**
     * Stays nullable because handleIntentData stores the bundle value unchanged, so a missing key
     * passes null on to the next screen.
     */
    var mobileNo: String? = ""
    private var mainPackageName: String? = ""
    var extraValue: String? = ""
    private var isMarketPlace = false


    override fun createBinding(): ActivityPrepareKycBinding {
        return ActivityPrepareKycBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code is left to the superclass and ignored here.
        if (requestCode == 880) {
            if (VerifyKYC.isRunning) {
                if (isMarketPlace) {
                    val intentData = Bundle()
                    intentData.putString("KEY_MOBILE_NO", mobileNo)
                    intentData.putString("KEY_MAIN_PACKAGE_NAME", mainPackageName)
                    intentData.putBoolean("KEY_IS_MARKET_PLACE", isMarketPlace)
                    openActivity(
                        OpenSimActivity::class.java,
                        bundle = intentData
                    )
                } else {
                    val intentData = Bundle()
                    intentData.putString("KEY_MOBILE_NO", mobileNo)
                    // NEW_TASK with CLEAR_TASK drops every activity in the current task, so back
                    // cannot return to this screen or earlier registration steps.
                    openActivity(
                        RegisterSuccessActivity::class.java,
                        bundle = intentData,
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }
            } else finish()
        }
    }

    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)
        // toString on a missing value gives the text "null", so extraValue is never null after
        // this.
        extraValue = bundle.getString("key_token").toString()
        mobileNo = bundle.getString("KEY_MOBILE_NO")
        mainPackageName = bundle.getString("KEY_MAIN_PACKAGE_NAME")
        // Defaults to false when the key is absent, which selects the RegisterSuccessActivity
        // path.
        isMarketPlace = bundle.getBoolean("KEY_IS_MARKET_PLACE", false)
    }

    override fun initListeners() {
        viewModel.requestDummyTokenData()
    }


    override fun initViews() {
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java).apply {
            // The mobile check result is handled under tag 0.
            mobileCheckData.observe(this@PrepareKycActivity, Observer(PrepareKycResultHandler(this@PrepareKycActivity, 0)))
            // The dummy token (written into verifyMarketPlaceData) leads to the token bypass, whose
            // answer arrives in mobileCheckData.
            verifyMarketPlaceData.observe(this@PrepareKycActivity, Observer(PrepareKycResultHandler(this@PrepareKycActivity, 1)))
        }
    }

    companion object {
        private const val defaultResultCode = 0
    }

}
