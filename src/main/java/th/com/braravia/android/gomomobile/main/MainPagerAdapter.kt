/*
 * Supplies the main pager's three pages to the base AppMvvmPagerAdapter, building the home,
 * mission and shop fragments by position. Home data is not passed through an arguments bundle: the
 * adapter's tabHomeData is copied into HomeFragment's shared companion field when the home
 * fragment is created.
 */
package th.com.braravia.android.gomomobile.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import th.com.braravia.android.common.base.adapter.AppMvvmPagerAdapter
import th.com.braravia.android.common.module.profile.model.response.data.TabHomeData
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.module.home.HomeFragment
import th.com.braravia.android.gomomobile.module.mission.MissionFragment
import th.com.braravia.android.gomomobile.module.shop.ShopFragment

class MainPagerAdapter(activity: FragmentActivity) : AppMvvmPagerAdapter(activity) {

    companion object {
        const val PAGE_COUNT = 3
    }

    /**
     * Read only when page 0 is built, so a value set after that does not reach an existing
     * HomeFragment through this adapter.
     */
    var tabHomeData: TabHomeData? = null

    /**
     * Three pages, while the bottom navigation has four items; the fourth item never maps to a
     * page.
     */
    override fun getCount(): Int = PAGE_COUNT

    /**
     * Any position outside 0 to 2 throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int, fragmentList: Array<Fragment?>): AppRevampFragment<*> {
        return when(position) {
            0 -> HomeFragment().apply {
                arguments = Bundle().apply {
                    // This assignment writes HomeFragment's companion field, not a bundle entry,
                    // so the arguments bundle stays empty.
                    HomeFragment.tabHomeData = tabHomeData
                }
            }
            1 -> MissionFragment().apply {
                arguments = Bundle().apply {

                }
            }
            2 -> ShopFragment().apply {
                arguments = Bundle().apply {

                }
            }

            else -> throw IndexOutOfBoundsException()
        }
    }
}
