/*
 * Confirm handler for a successful payment. It posts HidePayBillButton through
 * BaseSharedViewModel, sets PaymentTemp.enabled, then sets RESULT_OK with the activity's own
 * launch intent before finishing, so the caller receives it.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.com.braravia.android.common.base.BaseSharedViewModel
import android.app.Activity
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.gomomobile.event.HidePayBillButton

class PaymentSuccessAlertListener(
    private val activity: MyPackageDetailActivity
) : AlertListener {
    override fun onConfirm() {
        BaseSharedViewModel.post(HidePayBillButton())
        PaymentTemp.enabled = true

        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
    }
}
