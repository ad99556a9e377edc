/*
 * On confirm, opens the privilege screen from the shop fragment, but only while that fragment's
 * hasShownAlert flag is still false.
 */
package th.com.braravia.android.gomomobile.module.shop

import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.gomomobile.module.shop.module.privilege.PrivilegeActivity

class PrivilegeAlertListener(private val shopFragment: ShopFragment) : AlertListener {
    override fun onConfirm() {
        shopFragment.also {
            if (!it.hasShownAlert) {
                it.openActivity(PrivilegeActivity::class.java)
            }
        }
    }
}
