/*
 * On confirm, posts a HidePayBillButton event, turns on the shared PaymentTemp flag, then returns
 * RESULT_OK with the activity's intent and closes.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.com.braravia.android.common.base.BaseSharedViewModel
import android.app.Activity
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.gomomobile.event.HidePayBillButton

class SetupPaymentConfirmListener1(private val activity: ShopPackageDetailActivity) : AlertListener {
    override fun onConfirm() {
        BaseSharedViewModel.post(HidePayBillButton())
        PaymentTemp.enabled = true
        // The result is set before finish so that the caller receives it.
        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
    }
}
