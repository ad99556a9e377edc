/*
 * Supplies the two pages of the profile tab pager: a detail page at position 0 and a friend page
 * at position 1. The pages get their data through class-level properties of the fragment classes,
 * which are written from referralMix and tabHome when a page is created. Their argument bundles
 * stay empty. Callers must therefore set these fields before the pager requests pages.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import th.com.braravia.android.common.base.adapter.AppMvvmPagerAdapter
import th.com.braravia.android.common.module.profile.model.response.data.ReferralMixData
import th.com.braravia.android.common.module.profile.model.response.data.TabHomeData
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.module.home.profile.ProfileDetailFragment
import th.com.braravia.android.gomomobile.module.home.profile.ProfileFriendFragment

class ProfileTabAdapter(activity: FragmentActivity) : AppMvvmPagerAdapter(activity) {
    companion object {
        const val TAB_COUNT = 2
    }

    /**
     * Both fields may still be null when a page is created, and then null is handed to the
     * fragment.
     */
    var referralMix: ReferralMixData? = null
    var tabHome: TabHomeData? = null

    override fun getCount(): Int = TAB_COUNT

    override fun createFragment(position: Int, fragmentList: Array<Fragment?>): AppRevampFragment<*> {
        return when (position) {
            0 -> {
                val data = referralMix
                val tabHomeData = tabHome
                ProfileDetailFragment().apply {
                    arguments = Bundle()
                    // These are assigned on the fragment class, not on this instance, so every
                    // detail page sees the values from the most recent creation.
                    ProfileDetailFragment.referralData = data
                    ProfileDetailFragment.homeData = tabHomeData
                }
            }
            1 -> {
                val data = referralMix
                ProfileFriendFragment().apply {
                    arguments = Bundle()
                    ProfileFriendFragment.referralData = data
                }
            }
            else -> {
                // getCount reports two pages, so only positions 0 and 1 are expected, and any
                // other position throws.
                throw IndexOutOfBoundsException()
            }
        }
    }
}
