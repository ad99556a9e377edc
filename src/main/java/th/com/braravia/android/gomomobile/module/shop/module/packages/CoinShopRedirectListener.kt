/*
 * Confirm handler for the not-enough-coins prompt in BuyNowAlertListener; confirming starts
 * CoinShopActivity from the package detail screen.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinShopActivity

class CoinShopRedirectListener(
    private val activity: MyPackageDetailActivity
) : AlertListener {
    override fun onConfirm() {
        activity.openActivity(CoinShopActivity::class.java)
    }
}
