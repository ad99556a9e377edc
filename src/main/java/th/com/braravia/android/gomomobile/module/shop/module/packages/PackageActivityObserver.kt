/*
 * Handles one of two observed values, chosen by the mode fixed at construction: mode 0 takes a
 * resource of package groups, and any other mode takes wallet info. For a loaded resource, it
 * rebuilds the tab layout with a leading default tab and one tab per non-empty group, then
 * attaches a tab listener. It then shows a package fragment and, 2000 ms later, asks the activity
 * for profile info. activity.currentTab is shared state: a pending tab index is read here, used
 * once, then cleared to null. Wallet info only fills the coin and crystal texts on the same
 * binding.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import android.os.Handler
import android.os.Looper
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.runDelayed
import th.com.braravia.android.common.module.packages.model.response.data.PackageNewData
import th.com.braravia.android.common.module.packages.model.response.data.PackageIdData
import th.com.braravia.android.common.module.packages.operator.PackageCreator
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.gomomobile.databinding.ActivityPackageBinding
import th.com.braravia.android.gomomobile.module.shop.module.packages.fragment.AllPackageFragment
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

/**
 * Implements a plain one-argument function, so one class can serve as both observers and differ
 * only by mode.
 */
class PackageActivityObserver(private val activity: PackageActivity, private val mode: Int) :
    Function1<Any?, Unit> {
    companion object {
        /**
         * Passed to PackageCreator.createTitle to title the first tab, which is always present,
         * even for an empty data list.
         */
        private val DEFAULT_TAB = 0
    }

    /**
     * The argument must match the mode; a value of another class throws ClassCastException at the
     * cast.
     */
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> callObservable(it as Resource<List<PackageNewData>>)
            else -> callWalletInfo(it as ProfileWalletInfo?)
        }
    }


    private fun callObservable(resource: Resource<List<PackageNewData>>) {
        when (resource.status) {
            Status.LOADING -> activity.showLoading()
            // Loading is hidden even when data is null; in that case the tabs are left as they
            // were and no profile call is scheduled.
            Status.SUCCESS -> {
                activity.hideLoading()
                resource.data?.let { data ->
                    val activityBinding = activity.binding as ActivityPackageBinding
                    val tabLayout = activityBinding.tabLayout
                    // Clearing first keeps a later SUCCESS from appending a second set of tabs
                    // after the first.
                    tabLayout.removeAllTabs()
                    tabLayout.newTab().also {
                        val title =
                            PackageCreator.createTitle(activity, DEFAULT_TAB)
                        it.text = title
                        tabLayout.addTab(it)
                    }
                    // The campaign id of the first item is used for all tabs; an empty data list
                    // gives an empty id.
                    val campaignId = data.firstOrNull()?.campaignId ?: ""
                    // Groups with an empty packageList get no tab, and a null packageList throws
                    // at the !! check.
                    data.forEach { item ->

                        if (item.packageList!!.size > 0) {
                            tabLayout.newTab().also {
                                val title =
                                    PackageCreator.createTitle(activity, item.packageType)
                                it.text = title
                                tabLayout.addTab(it)
                            }
                        }
                    }
                    // The listener receives the full data list and the shared campaign id, not
                    // only the groups that got tabs.
                    tabLayout.addOnTabSelectedListener(
                        PackageTabSelectedListener(activity, data, campaignId)
                    )
                    val currentTab = activity.currentTab
                    if (currentTab != null) {
                        // Select Tab And Call Data

                        if (tabLayout.tabCount > currentTab) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                tabLayout.getTabAt(currentTab)?.select()
                            }, 100)
                        } else {
                            Handler(Looper.getMainLooper()).postDelayed({
                                tabLayout.getTabAt(0)?.select()
                            }, 100)
                        }

                        // Tab index n maps to data[n - 1], the group of package type n (the list
                        // always holds the six types in order); an index outside them shows the
                        // default list.
                        val packageList: List<PackageIdData>? = data.getOrNull(currentTab - 1)?.packageList
                        val fragment = if (packageList != null) AllPackageFragment.newInstance(
                            packageItems = packageList,
                            isPayg = false,
                            campaignId = campaignId,
                            packageType = currentTab
                        ) else AllPackageFragment.newInstance(
                            dataList = data,
                            isPayg = true,
                            campaignId = campaignId,
                            packageType = 0
                        )

                        activity.replaceFragment(
                            R.id.containerView,
                            fragment,
                            "PACKAGE_TYPE_ALL"
                        )
                        // Clearing the pending tab makes the next SUCCESS take the default-tab
                        // branch.
                        activity.currentTab = null
                    } else {
                        // Set Default Tab
                        val fragment = AllPackageFragment.newInstance(
                            dataList = data,
                            isPayg = true,
                            campaignId = campaignId,
                            packageType = 0
                        )
                        activity.replaceFragment(
                            R.id.containerView,
                            fragment,
                            "PACKAGE_TYPE_ALL"
                        )
                    }

                    // Profile info is requested only after a successful load with non-null data,
                    // 2000 ms later.
                    runDelayed({
                        activity.callProfileInfo()
                    }, 2000)
                }
            }
            // On failure, loading is hidden before the dialog is shown, and the tabs are left as
            // they were.
            Status.ERROR -> {
                activity.hideLoading()
                activity.showDialog()
            }
        }
    }

    /**
     * Null wallet info leaves the texts unchanged.
     */
    private fun callWalletInfo(it: ProfileWalletInfo?) {
        it?.let {
            val activityBinding = activity.binding as ActivityPackageBinding
            activityBinding.tvCoin.text = it.coin
            activityBinding.tvCrystal.text = it.crystal
        }
    }
}
