/*
 * Alert listener whose onConfirm is empty, so confirming starts no further action.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import th.com.braravia.android.common.dialog.AlertListener

class EmptyAlertListener : AlertListener {
    override fun onConfirm() {}
}
