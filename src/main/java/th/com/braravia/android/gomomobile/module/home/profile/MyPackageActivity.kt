package th.com.braravia.android.gomomobile.module.home.profile

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityMyPackageBinding
import th.com.braravia.android.gomomobile.module.home.profile.adapter.ProfilePackageTabAdapter

class MyPackageActivity : AppRevampActivity<ActivityMyPackageBinding>() {

    private lateinit var viewModel: ProfileViewModel

    lateinit var tabAdapter: ProfilePackageTabAdapter

    companion object {
        private const val initialValue = 0
    }

    override fun createBinding(): ViewBinding {
        return ActivityMyPackageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.appToolbar.attachActivity(this)
        binding.appToolbar.setBtnHistoryOnClick { openActivity(PurchaseHistoryActivity::class.java) }

        viewModel.requestTabHome(this)

        // The tab index passed to the listener picks the tab: 0 for my package, 1 for roaming.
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
        // viewModel is only assigned here, so this must run before initView calls requestTabHome.
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // Every toggleSpeedChangeData response is shown as a snackbar error using its message.
        viewModel.toggleSpeedChangeData.observe(this) { response ->
            showSnackBarErrorMessage(response.message)
        }
    }
}
