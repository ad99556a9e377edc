/*
 * Implements AlertListener with an empty onConfirm, so confirming the alert starts no further
 * action.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import th.com.braravia.android.common.dialog.AlertListener

class CoinChangeDismissListener : AlertListener {
    override fun onConfirm() {

    }

}
