/*
 * Swaps the fragment in R.id.containerView whenever a tab of the package screen is selected,
 * building an AllPackageFragment for that tab. Tab 0 receives the whole category list, flagged as
 * pay-as-you-go. Tabs 1 to 6 each receive the packages of a single category, packageLists[position
 * - 1], with packageType equal to the tab position. The tabType string is passed through to every
 * fragment as its campaign id.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import com.google.android.material.tabs.TabLayout
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.module.packages.model.response.data.PackageNewData
import th.com.braravia.android.gomomobile.module.shop.module.packages.fragment.AllPackageFragment

class PackageTabSelectedListener(private val activity: PackageActivity, private val packageLists: List<PackageNewData>, private val tabType: String) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Positions above 6 match no branch, so the current fragment stays in place.
        when (tab.position) {
            0 -> {
                activity.replaceFragment(containerViewId = R.id.containerView, classFragment = AllPackageFragment.newInstance(dataList = packageLists, isPayg = true, campaignId = tabType, packageType = 0), tag = "PACKAGE_TYPE_ALL")
            }
            1 -> {
                // Tab n reads packageLists[n - 1]. A shorter list throws IndexOutOfBoundsException
                // when that tab is chosen, and a null packageList throws NullPointerException.
                activity.replaceFragment(containerViewId = R.id.containerView, classFragment = AllPackageFragment.newInstance(packageItems = packageLists[0].packageList!!, isPayg = false, campaignId = tabType, packageType = 1), tag = "PACKAGE_TYPE_DATA")
            }
            2 -> {
                // Tabs 1 and 2 both replace the fragment under the tag PACKAGE_TYPE_DATA.
                activity.replaceFragment(containerViewId = R.id.containerView, classFragment = AllPackageFragment.newInstance(packageItems = packageLists[1].packageList!!, isPayg = false, campaignId = tabType, packageType = 2), tag = "PACKAGE_TYPE_DATA")
            }
            3 -> {
                activity.replaceFragment(containerViewId = R.id.containerView, classFragment = AllPackageFragment.newInstance(packageItems = packageLists[2].packageList!!, isPayg = false, campaignId = tabType, packageType = 3), tag = "PACKAGE_TYPE_VOICE")
            }
            4 -> {
                activity.replaceFragment(containerViewId = R.id.containerView, classFragment = AllPackageFragment.newInstance(packageItems = packageLists[3].packageList!!, isPayg = false, campaignId = tabType, packageType = 4), tag = "PACKAGE_TYPE_SMS")
            }
            5 -> {
                activity.replaceFragment(containerViewId = R.id.containerView, classFragment = AllPackageFragment.newInstance(packageItems = packageLists[4].packageList!!, isPayg = false, campaignId = tabType, packageType = 5), tag = "PACKAGE_TYPE_ROAMING")
            }
            6 -> {
                activity.replaceFragment(containerViewId = R.id.containerView, classFragment = AllPackageFragment.newInstance(packageItems = packageLists[5].packageList!!, isPayg = false, campaignId = tabType, packageType = 6), tag = "PACKAGE_TYPE_ENTERTAINMENT")
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    /**
     * Reselecting the current tab does nothing, so its fragment is not rebuilt.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
