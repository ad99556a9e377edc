/*
 * Reads tab data and a starting page from the launching extras, then gets a view model whose token
 * mission data is passed to a result handler, and finally asks that view model for profile
 * referral data. The view model is lateinit and set in initViews, so initViews must run before
 * initListeners, or Kotlin throws on the uninitialized property.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import th.com.braravia.android.common.module.profile.model.response.data.TabHomeData
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityProfileBinding
import th.com.braravia.android.gomomobile.module.home.profile.adapter.ProfileTabAdapter
import app.ui.handlers.ResultHandler

class ProfileActivity : AppRevampActivity<ActivityProfileBinding>() {

    companion object {
        const val DEFAULT_VALUE5 = 0
    }

    var tabHomeData: TabHomeData? = null

    private lateinit var viewModel: ProfileViewModel
    lateinit var profileTabAdapter: ProfileTabAdapter
    var currentPage: Int = DEFAULT_VALUE5

    override fun createBinding(): ActivityProfileBinding =
        ActivityProfileBinding.inflate(layoutInflater)

    override fun handleIntentData(extras: Bundle) {
        super.handleIntentData(extras)

        this.tabHomeData = extras.getParcelable("KEY_TAB_HOME_DATA")
        // Bundle.getInt returns 0 when the key is absent, which matches DEFAULT_VALUE5.
        this.currentPage = extras.getInt("KEY_CURRENT_PAGE_PROFILE")
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)

        // the first argument selects which handler branch runs
        viewModel.tokenMissionData
            .observe(this, ResultHandler(8, this).let { handler -> Observer<Any> { handler(it) } })
    }

    override fun initListeners() {
        binding.appToolbar.setCallBackListener(this)
        viewModel.requestProfileMixReferralData()
    }
}
