/*
 * Handles dismissal after a successful payment the same way: posts HidePayBillButton, sets
 * PaymentTemp.enabled, and sets RESULT_OK with the launch intent before finishing the package
 * screen.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.com.braravia.android.common.base.BaseSharedViewModel
import android.app.Activity
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.gomomobile.event.HidePayBillButton

class PaymentSuccessDismissAlertListener(
    private val activity: MyPackageDetailActivity
) : AlertListener {
    override fun onConfirm() {
        BaseSharedViewModel.post(HidePayBillButton())
        PaymentTemp.enabled = true

        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
    }
}
