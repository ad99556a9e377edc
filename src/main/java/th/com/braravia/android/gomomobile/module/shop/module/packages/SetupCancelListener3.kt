/*
 * Alert confirm handler that closes the package detail screen by finishing the activity.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.com.braravia.android.common.dialog.AlertListener

class SetupCancelListener3(private val activity: ShopPackageDetailActivity) : AlertListener {
    override fun onConfirm() {
        activity.finish()
    }
}
