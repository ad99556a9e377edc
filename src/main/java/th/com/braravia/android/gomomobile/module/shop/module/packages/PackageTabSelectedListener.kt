package th.com.braravia.android.gomomobile.module.shop.module.packages

import com.google.android.material.tabs.TabLayout
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.module.packages.model.response.data.PackageNewData
import th.com.braravia.android.gomomobile.module.shop.module.packages.fragment.AllPackageFragment

/**
 * Maps each tab position to a fragment built from packageLists.
 */
class PackageTabSelectedListener(private val activity: PackageActivity, private val packageLists: List<PackageNewData>, private val tabType: String) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            // Tab 0 shows every category and does not index into packageLists.
            0 -> {
                activity.replaceFragment(containerViewId = R.id.containerView, classFragment = AllPackageFragment.newInstance(packageAllList = packageLists, isAllPackage = true, tabType = tabType, position = 0), tag = "PACKAGE_TYPE_ALL")
            }
            1 -> {
                // Tab n uses packageLists[n - 1], so packageLists must hold at least six entries
                // with non-null packageList for tabs 1 to 6, or selecting a tab throws.
                activity.replaceFragment(containerViewId = R.id.containerView, classFragment = AllPackageFragment.newInstance(packageDisplayList = packageLists[0].packageList!!, isAllPackage = false, tabType = tabType, position = 1), tag = "PACKAGE_TYPE_DATA")
            }
            2 -> {
                activity.replaceFragment(containerViewId = R.id.containerView, classFragment = AllPackageFragment.newInstance(packageDisplayList = packageLists[1].packageList!!, isAllPackage = false, tabType = tabType, position = 2), tag = "PACKAGE_TYPE_DATA")
            }
            3 -> {
                activity.replaceFragment(containerViewId = R.id.containerView, classFragment = AllPackageFragment.newInstance(packageDisplayList = packageLists[2].packageList!!, isAllPackage = false, tabType = tabType, position = 3), tag = "PACKAGE_TYPE_VOICE")
            }
            4 -> {
                activity.replaceFragment(containerViewId = R.id.containerView, classFragment = AllPackageFragment.newInstance(packageDisplayList = packageLists[3].packageList!!, isAllPackage = false, tabType = tabType, position = 4), tag = "PACKAGE_TYPE_SMS")
            }
            5 -> {
                activity.replaceFragment(containerViewId = R.id.containerView, classFragment = AllPackageFragment.newInstance(packageDisplayList = packageLists[4].packageList!!, isAllPackage = false, tabType = tabType, position = 5), tag = "PACKAGE_TYPE_ROAMING")
            }
            6 -> {
                activity.replaceFragment(containerViewId = R.id.containerView, classFragment = AllPackageFragment.newInstance(packageDisplayList = packageLists[5].packageList!!, isAllPackage = false, tabType = tabType, position = 6), tag = "PACKAGE_TYPE_ENTERTAINMENT")
            }
        }
    }

    /**
     * Reselecting a tab does nothing, so the current fragment is not rebuilt.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
