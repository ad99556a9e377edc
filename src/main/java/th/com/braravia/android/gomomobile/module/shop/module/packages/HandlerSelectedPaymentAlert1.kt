/*
 * Alert confirm handler that sends the user from the package detail screen to the coin shop via
 * openActivity.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinShopActivity

class HandlerSelectedPaymentAlert1(private val activity: ShopPackageDetailActivity) : AlertListener {
    override fun onConfirm() {
        activity.openActivity(CoinShopActivity::class.java)
    }
}
