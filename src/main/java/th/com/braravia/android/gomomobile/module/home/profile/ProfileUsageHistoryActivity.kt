/*
 * Shows usage history pages from UsageHistoryTabAdapter under a toolbar titled from a string
 * resource. Swiping is turned off, so only the two buttons switch pages. Each button gets a
 * ProfileUsageHistoryTabClickListener that holds the binding, this activity and its tab index, 0
 * for my packages or 1 for roaming.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityProfileUsageHistoryBinding
import th.com.braravia.android.gomomobile.module.home.profile.adapter.UsageHistoryTabAdapter

class ProfileUsageHistoryActivity : AppRevampActivity<ActivityProfileUsageHistoryBinding>() {

    private lateinit var usageTabAdapter: UsageHistoryTabAdapter

    companion object {
        const val DEFAULT_TAB_POSITION = 0
    }

    override fun createBinding(): ActivityProfileUsageHistoryBinding = ActivityProfileUsageHistoryBinding.inflate(layoutInflater)

    override fun initListeners() {
        binding.appToolbar.setupWithActivity(this)
        // Set after setupWithActivity so this title is applied last.
        binding.appToolbar.setTitle(resources.getString(R.string.text_usage_history_upper))
        usageTabAdapter = UsageHistoryTabAdapter(this)

        with(binding.vpUsageHistory) {
            offscreenPageLimit = 2
            adapter = usageTabAdapter
            // Starts on index 0, which matches the my-package button below.
            currentItem = DEFAULT_TAB_POSITION
            swipeDisabled = true
        }

        binding.btnMyPackage.setOnClickListener(ProfileUsageHistoryTabClickListener(binding,this,0))
        binding.btnRoamingPackage.setOnClickListener(ProfileUsageHistoryTabClickListener(binding,this,1))
    }
}
