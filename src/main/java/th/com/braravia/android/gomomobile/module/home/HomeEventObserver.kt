/*
 * Routes events from an observed stream to one of five screens, chosen by the branch number given
 * at construction. Each branch casts target to the screen type it expects: 0 to HomeFragment, 1 to
 * ProfileChangePaymentActivity, 2 to ProfilePaymentActivity, 3 to ShopFragment and any other
 * number to PackageActivity. Inside a branch only the listed event types act, and every other
 * event is ignored.
 */
package th.com.braravia.android.gomomobile.module.home

import androidx.lifecycle.Observer

import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.gomomobile.event.GotoFetchPackage
import th.com.braravia.android.gomomobile.event.GotoPackageTab
import th.com.braravia.android.gomomobile.event.HidePayBillButton
import th.com.braravia.android.gomomobile.event.OpenHistoryBus
import th.com.braravia.android.gomomobile.event.RefreshCardlist
import th.com.braravia.android.gomomobile.module.home.profile.ProfileChangePaymentActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfilePaymentActivity
import th.com.braravia.android.gomomobile.module.shop.ShopFragment
import th.com.braravia.android.gomomobile.module.shop.module.packages.PackageActivity

/**
 * branch and target must be paired, because a target of the wrong type makes the cast in onChanged
 * throw ClassCastException on the first event.
 */
class HomeEventObserver(@JvmField val branch: Int, @JvmField val target: Any) : Observer<Any> {

    override fun onChanged(event: Any) {
        when (branch) {
            0 -> {
                val fragment = target as HomeFragment
                when (event) {
                    is HidePayBillButton -> {
                        with(fragment.binding) {
                            mBtnPackPayBillButton.setGone()
                        }
                    }
                }
            }
            3 -> {
                val fragment = target as ShopFragment
                when (event) {
                    is OpenHistoryBus -> {
                        with(fragment.binding) {
                            btnCrystal.callOnClick()
                        }
                    }
                }

            }
            1 -> {
                val activity = target as ProfileChangePaymentActivity
                when (event) {
                    is RefreshCardlist -> {
                        // Branch 1 answers a card-list refresh by closing the screen, while branch
                        // 2 reloads the list in place.
                        activity.finish()
                    }
                }
            }
            2 -> {
                val activity = target as ProfilePaymentActivity
                when (event) {
                    is RefreshCardlist -> {
                        activity.viewModel.requestCreditCardListData("", "1")
                    }
                }
            }
            else -> {
                val activity = target as PackageActivity
                when (event) {
                    is GotoPackageTab -> {
                        with(activity.binding) {
                            // getTabAt returns null for an index outside the tab count, so with
                            // three tabs a tabIndex of 5 selects nothing.
                            tabLayout.getTabAt(event.tabIndex)?.select()
                        }
                    }
                    is GotoFetchPackage -> {
                        activity.fetchCallHome = true
                        activity.viewModel.requestPackageListData(activity)
                        with(activity.binding) {
                            // After the reload starts, tab 0 is selected whatever tab was showing.
                            tabLayout.getTabAt(0)?.select()
                        }
                    }
                }
            }
        }
    }
}
