/*
 * Implements PositiveClickListener with an empty callback, so a positive click does nothing here.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege

import th.com.braravia.android.common.dialog.PositiveClickListener

class BarCodePositiveClickListener : PositiveClickListener {

    override fun onPositiveClick() { }
}
