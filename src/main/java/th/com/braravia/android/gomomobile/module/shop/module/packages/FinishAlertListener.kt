/*
 * Alert confirm handler that only finishes the package detail activity passed to it.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.com.braravia.android.common.dialog.AlertListener

class FinishAlertListener(
    private val activity: MyPackageDetailActivity
) : AlertListener {
    override fun onConfirm() {
        activity.finish()
    }
}
