/*
 * An AlertListener whose onConfirm callback takes no action.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import th.com.braravia.android.common.dialog.AlertListener

class CoinRecurringAlertListener : AlertListener{
    override fun onConfirm() {
    }
}
