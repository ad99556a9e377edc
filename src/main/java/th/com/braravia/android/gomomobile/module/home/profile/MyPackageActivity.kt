/*
 * Hosts two package tabs under a toolbar whose history button opens PurchaseHistoryActivity.
 * initListeners asks the view model for tab data, and that result arrives through the observer
 * that initViews sets up. Both tab buttons share MyPackageTabClickListener and are told apart by
 * index 0 for my packages and 1 for roaming.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import androidx.lifecycle.ViewModelProvider
import app.ui.handlers.ResultHandler
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityMyPackageBinding
import th.com.braravia.android.gomomobile.module.home.profile.adapter.ProfilePackageTabAdapter

class MyPackageActivity : AppRevampActivity<ActivityMyPackageBinding>() {

    private lateinit var viewModel: ProfileViewModel

    lateinit var tabPackageAdapter: ProfilePackageTabAdapter

    companion object {
        private const val initialValue = 0
    }

    override fun createBinding(): ActivityMyPackageBinding {
        return ActivityMyPackageBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        binding.appToolbar.attachActivity(this)
        binding.appToolbar.setBtnHistoryOnClick { openActivity(PurchaseHistoryActivity::class.java) }

        // The activity itself is passed in, and the response comes back through
        // toggleSpeedChangeData rather than as a return value.
        viewModel.requestTabHomeData(this)

        // Index 0 here and 1 below choose which tab a click selects. Each listener also keeps the
        // binding and the activity.
        binding.btnMyPackage.setOnClickListener(
            MyPackageTabClickListener(
                binding,
                this,
                0
            )
        )

        binding.btnRoamingPackage.setOnClickListener(
            MyPackageTabClickListener(
                binding,
                this,
                1
            )
        )
    }

    override fun initViews() {
        // viewModel is only assigned here, so this must run before initListeners calls
        // requestTabHomeData.
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // The tab-home result (toggleSpeedChangeData) fills the package tabs (ResultHandler kind 7).
        viewModel.toggleSpeedChangeData.observe(this) { ResultHandler(7, this).invoke(it) }
    }
}
