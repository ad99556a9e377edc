/*
 * Alert confirm handler whose single effect is finishing the given package detail activity.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.com.braravia.android.common.dialog.AlertListener

class FinishOnlyAlertListener(
    private val activity: MyPackageDetailActivity
) : AlertListener {
    override fun onConfirm() {
        activity.finish()
    }
}
