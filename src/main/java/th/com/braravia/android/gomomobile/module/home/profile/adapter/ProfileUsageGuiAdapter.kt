/*
 * Supplies the two pages of the usage guide pager: your-package at position 0 and roaming-package
 * at position 1. Each page is created new with an empty argument bundle, so it receives no data
 * from this adapter.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import th.com.braravia.android.common.base.adapter.AppMvvmPagerAdapter
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.module.home.profile.ProfileGuiRoamingPackageFragment
import th.com.braravia.android.gomomobile.module.home.profile.ProfileGuiYourPackageFragment

class ProfileUsageGuiAdapter(activity: FragmentActivity) : AppMvvmPagerAdapter(activity) {
    companion object {
        const val TabCount = 2
    }

    /**
     * This count must match the branches in createFragment, because any other position throws.
     */
    override fun getCount(): Int = TabCount

    override fun createFragment(position: Int, fragmentList: Array<Fragment?>): AppRevampFragment<*> {
        return when (position) {
            0 -> {
                ProfileGuiYourPackageFragment().apply {
                    // The empty Bundle gives the fragment non-null arguments with no keys.
                    arguments = Bundle()
                }
            }
            1 -> {
                ProfileGuiRoamingPackageFragment().apply {
                    arguments = Bundle()
                }
            }
            else -> {
                throw IndexOutOfBoundsException()
            }
        }
    }
}
