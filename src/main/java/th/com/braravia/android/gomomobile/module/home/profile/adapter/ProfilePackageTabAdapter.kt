/*
 * Supplies two pages to a pager: position 0 is a ProfileMyPackageFragment built from
 * myPackageList, position 1 is a ProfileRoamingPackageFragment built from roamingPackageList, and
 * any other position throws IndexOutOfBoundsException.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import th.com.braravia.android.common.base.adapter.AppMvvmPagerAdapter
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.module.home.profile.ProfileMyPackageFragment
import th.com.braravia.android.gomomobile.module.home.profile.ProfileRoamingPackageFragment

class ProfilePackageTabAdapter(fragment: FragmentActivity) : AppMvvmPagerAdapter(fragment) {

    override fun getCount(): Int = 2

    override fun createFragment(position: Int, fragmentList: Array<Fragment?>): AppRevampFragment<*> {
        when (position) {
            0 -> {
                return ProfileMyPackageFragment.newInstance(myPackageList)
            }
            1 -> {
                return  ProfileRoamingPackageFragment.newInstance(roamingPackageList)
            }
            else -> throw IndexOutOfBoundsException()
        }
    }

    /**
     * Both lists are lateinit and must be assigned before createFragment runs for their page;
     * otherwise reading them throws UninitializedPropertyAccessException.
     */
    lateinit var myPackageList: ArrayList<Any>

    lateinit var roamingPackageList: ArrayList<Any>

    companion object
}
