/*
 * Supplies two pages for the usage history pager: local usage at position 0 and roaming usage at
 * position 1. Each page is created new with an empty argument bundle, so it gets no data from
 * here.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import th.com.braravia.android.common.base.adapter.AppMvvmPagerAdapter
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.module.home.profile.ProfileUsageLocalFragment
import th.com.braravia.android.gomomobile.module.home.profile.ProfileUsageRoamingFragment

class UsageHistoryTabAdapter(activity: FragmentActivity) : AppMvvmPagerAdapter(activity) {
    companion object {
        const val TAB_COUNT = 2
    }

    override fun getCount(): Int = TAB_COUNT

    override fun createFragment(position: Int, fragmentList: Array<Fragment?>): AppRevampFragment<*> {
        return when (position) {
            0 -> {
                ProfileUsageLocalFragment().apply { arguments = Bundle() }
            }
            1 -> {
                ProfileUsageRoamingFragment().apply { arguments = Bundle() }
            }
            else -> {
                // TAB_COUNT of 2 limits requests to positions 0 and 1, and any other position
                // throws.
                throw IndexOutOfBoundsException()
            }
        }
    }
}
