/*
 * Shows usage pages from ProfileUsageGuiAdapter in a pager that cannot be swiped. The two buttons
 * are the only way to change pages. Each one gets a ProfileUsageGuiTabClickListener that holds the
 * binding, this activity and its tab index, 0 or 1.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityProfileUsageGuiBinding
import th.com.braravia.android.gomomobile.module.home.profile.adapter.ProfileUsageGuiAdapter

class ProfileUsageGUIActivity : AppRevampActivity<ActivityProfileUsageGuiBinding>() {

    private lateinit var tabAdapter: ProfileUsageGuiAdapter

    companion object {
        const val DEFAULT_TAB_POSITION = 0
    }

    override fun createBinding(): ActivityProfileUsageGuiBinding = ActivityProfileUsageGuiBinding.inflate(layoutInflater)

    override fun initListeners() {
        binding.appToolbar.setupWithActivity(this)
        tabAdapter = ProfileUsageGuiAdapter(this)

        with(binding.vpUsage) {
            offscreenPageLimit = 2
            adapter = tabAdapter
            // Opens on the first page, index 0, the same index passed to the my-package button.
            currentItem = DEFAULT_TAB_POSITION
            // With swiping off, a page change comes only from the tab buttons.
            swipeDisabled = true
        }

        binding.btnMyPackage.setOnClickListener(ProfileUsageGuiTabClickListener(binding,this,0))
        binding.btnRoamingPackage.setOnClickListener(ProfileUsageGuiTabClickListener(binding,this,1))
    }

}
